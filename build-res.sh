#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied under target/aar: unpacks each, links the app's
# manifest and resources with every AAR's through Debian's aapt into the R classes and the resource
# package that Robolectric loads, and puts each AAR's classes on the class path.
set -euo pipefail
top=$(cd "$(dirname "$0")" && pwd)
out=$top/target
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res=(-S "$top/src/main/res")
packages=android.support.v4
for file in $(find "$out/aar" -name '*.aar' | sort); do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    if [ -f "$aar/classes.jar" ]; then
        (cd "$out/classes" && jar xf "$aar/classes.jar")
    fi
    if [ -d "$aar/res" ]; then
        res+=(-S "$aar/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    fi
done

aapt package -f -m -M "$top/src/main/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" -J "$gen" \
    --extra-packages "$packages"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.zenlavex.hdplayer.allplayer
EOF
