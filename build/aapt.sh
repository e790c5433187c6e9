#!/usr/bin/env bash
# Makes R (the app's, com.frame's and each support library's) and the resources apk with Debian's aapt,
# and tells Robolectric where the manifest and the resources apk are.
# Usage: build/aapt.sh <project dir> <build dir>; Maven copies the AARs under <build dir>/aar.
# Each AAR is unpacked beside itself, and its classes.jar into <build dir>/classes.
set -euo pipefail
base=$1
out=$2
mkdir -p "$out/classes"
while IFS= read -r aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then (cd "$out/classes" && jar xf "$dir/classes.jar"); fi
    fi
done < <(find "$out/aar" -name '*.aar')
gen=$out/generated-sources/r
mkdir -p "$gen"
res=()
pkgs=com.frame
while IFS= read -r manifest; do
    dir=$(dirname "$manifest")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)"
done < <(find "$out/aar" -name AndroidManifest.xml | sort)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$out/resources.apk" --extra-packages "$pkgs"
# the app's own Manifest.java (its permission names) stands in src/main/java
find "$gen" -name Manifest.java -delete
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.velsalor.friendsplus
PROPS
