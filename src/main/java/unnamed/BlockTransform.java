package unnamed;

/**
 * A step that transforms one block; the bitsliced implementations work on a shared CipherState.
 */
interface BlockTransform {

    void transform(byte[] in, byte[] out);
}
