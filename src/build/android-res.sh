#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every
# AAR into target/aars/ (and src/build/Jetify.java rewrote caldroid's to AndroidX). It
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar into target/classes (so javac,
#     kotlinc and the tests see them: Maven itself puts no AAR on a class path);
#  2. compiles the app's res/ plus every library's res/ with aapt into target/resources.ap_ and
#     R.java for the app and every library package (target/generated-sources/r);
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_APP_PACKAGES=com.garnedor.intellinectsschool.stmarysicsemumbai   # more R classes with the app's ids
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt or $FRAMEWORK missing: run src/build/setup.sh" >&2; exit 1
fi

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=$EXTRA_APP_PACKAGES
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar/$name
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era shorthand that aapt 1 rejects: <id name=".."/>, and format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # ids referenced before their @+id (aapt 2 allows it)
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS
