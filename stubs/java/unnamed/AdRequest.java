package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's ad request: the test devices it was built with and nothing else.
 */
public class AdRequest {

    /** Error code that the stand-in loaders report for an empty or missing ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
