#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, links the
# app's and the AARs' resources with Debian's aapt into target/resources.ap_ (with the R
# classes of every AAR package), gathers the sources into target/build-src and tells
# Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar/x" "$T/build-src"
mkdir -p "$T/aar/x" "$T/build-src" "$T/classes" "$T/test-classes/com/android/tools"
packages=()
resdirs=()
for scope in main test; do
  out=$T/classes
  [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither aapt2's <id name=".."/> nor API 31's android:lStar
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' {} +
      find "$d/res" -name '*.xml' -exec sed -i -e 's/android:lStar=/app:android_lStar=/g' {} +
      resdirs+=(-S "$d/res")
    fi
  done
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --custom-package com.generic.sa.aapt --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/build-src" -F "$T/resources.ap_"

# sources: the project's and the stand-ins', less the files not yet in the build
excluded=build/excluded-sources.txt
{ find src/main/java -type f; if [ -d stubs/java ]; then find stubs/java -type f; fi; } \
  | { if [ -s $excluded ]; then grep -vxF -f $excluded; else cat; fi } \
  | while read -r f; do
      rel=${f#src/main/java/}; rel=${rel#stubs/java/}
      mkdir -p "$T/build-src/$(dirname "$rel")"
      cp "$f" "$T/build-src/$rel"
    done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.generic.sa
PROPS
