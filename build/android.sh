#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (build/android.sh TARGET FRAMEWORK_RES_APK): their classes go
# into the class output folders, their res/ folders into one aapt run with the app's resources,
# which writes R.java for the app and each library package and the resource APK Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar"
res=()
packages=()

unpack() {
    dir="$target/aar/$(echo "${1#$target/}" | tr / _)"
    rm -rf "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$2"
    fi
}

for aar in $(find "$target/aars" -name '*.aar' | sort); do
    unpack "$aar" "$target/classes"
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
for aar in $(find "$target/test-aars" -name '*.aar' | sort); do
    unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.apk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
