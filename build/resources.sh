#!/usr/bin/env bash
# Unpacks the library AARs onto the class paths and compiles the resources of the app and of every
# library with Debian's aapt into R classes and target/resources.ap_, for Robolectric.
# Usage: resources.sh TARGET_DIR   (run by Maven in generate-sources)
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res_args=(-S "$BASE/src/main/res")
packages=()

unpack() { # $1 = aar, $2 = class folder
  local aar=$1 name d
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [[ ! -d $d ]]; then
    unzip -q -o "$aar" -d "$d"
    if [[ -d $d/res ]]; then
      # Text fix-ups that aapt v1 needs in the libraries' resources.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
      find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [[ -f $d/classes.jar ]] && unzip -qq -o "$d/classes.jar" -d "$2" -x 'META-INF/*' 2> >(grep -v "caution: excluded" >&2)
  for jar in "$d"/libs/*.jar; do [[ -f $jar ]] && unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2> >(grep -v "caution: excluded" >&2); done
  if [[ $2 == "$T/classes" && -d $d/res && -n $(ls -A "$d/res") ]]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  return 0
}

main_aars=$(tr ':' '\n' < "$T/aars-main.txt")
for aar in $main_aars; do unpack "$aar" "$T/classes"; done
for aar in $(tr ':' '\n' < "$T/aars-test.txt"); do
  grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$BASE/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.melbeno.eng2arabic
PROPS
