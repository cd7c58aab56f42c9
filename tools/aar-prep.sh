#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and links the app's and the libraries' resources with aapt v1.
# args: project dir, target dir, app package, own library R packages (':'-joined)
set -euo pipefail
base=$1; target=$2; pkg=$3; own=$4
stamp=$target/classes/.aar-classes
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 = aar-files dir, $2 = exploded dir, $3 = classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$2/$name
    if [ ! -d "$dir" ] || [ ! -e "$stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$3" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' || true
      done
    fi
  done
}
unpack "$target/aar-files/main" "$target/aars/main" "$target/classes"
unpack "$target/aar-files/test" "$target/aars/test" "$target/test-classes"
touch "$stamp"

python3 "$base/tools/fix-res-for-aapt1.py" "$target"/aars/main/*/res

res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
extra=$own
for dir in "$target"/aars/main/*; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "com.google.accompanist.drawablepainter" ] && extra="$extra:$p"
  fi
done

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
log=$target/aapt.log
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" >"$log" 2>&1 || { cat "$log"; exit 1; }
if grep -q 'ERROR' "$log"; then cat "$log"; exit 1; fi

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
CFG
