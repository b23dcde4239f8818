#!/usr/bin/env bash
# The Android build steps that Maven lacks, run by pom.xml before compiling: puts the classes of the
# AARs on Maven's class paths, links the resources with Debian's aapt (library R classes included)
# and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/aar/res" "$t/generated-sources/aapt"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar/x" "$t/aar/res" "$t/generated-sources/aapt"

# Unzips an AAR and its jars into a class folder.
extract() {
  local dir="$t/aar/x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

resources=(-S src/main/res)
packages=()
for aar in "$t"/aar/main/*.aar; do
  extract "$aar" "$t/classes"
  name=$(basename "$aar" .aar)
  dir="$t/aar/x/$name"
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name="x"/> nor attributes newer than its framework (API 29).
    cp -r "$dir/res" "$t/aar/res/$name"
    find "$t/aar/res/$name" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' {} +
    resources+=(-S "$t/aar/res/$name")
  fi
done
for aar in "$t"/aar/all/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || extract "$aar" "$t/test-classes"
done

# The same for the manifest: dataExtractionRules came with API 31.
sed 's/ *android:dataExtractionRules="[^"]*"//' src/main/AndroidManifest.xml > "$t/aar/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$t/aar/AndroidManifest.xml" -I "$framework" "${resources[@]}" \
  -J "$t/generated-sources/aapt" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
# The app's own R.java is committed; only the libraries' R classes are compiled here.
rm "$t/generated-sources/aapt/com/ixrevia/drugwars/R.java"
javac -nowarn -d "$t/classes" $(find "$t/generated-sources/aapt" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ixrevia.drugwars
PROPERTIES
