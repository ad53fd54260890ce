#!/usr/bin/env bash
# Compile the app's resources together with the resources of every unpacked AAR, with
# Debian's aapt against Debian's framework-res.apk (aapt cannot read the android-all jar).
#   $1 AndroidManifest.xml of the app   $2 res/ of the app   $3 folder of unpacked AARs
#   $4 out: folder for R.java (app R + one R per library package, all with the same ids)
#   $5 out: resource apk (resources.arsc + binary manifest + compiled xml) for Robolectric
#   $6 out: test classes folder: com/android/tools/test_config.properties is written there
# Needs: aapt, android-framework-res (Debian packages).
set -euo pipefail
manifest=$(realpath "$1") res=$(realpath "$2") aars=$(realpath "$3") gen=$4 apk=$5 testout=$6
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")" "$testout/com/android/tools"
apk=$(realpath -m "$apk")
work=$(dirname "$apk")/aar-res; rm -rf "$work"; mkdir -p "$work"
sargs=() pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # a copy, fixed for aapt v1 (it reads what aapt2 wrote for the AAR):
    #   <id name="x"/>  ->  <item type="id" name="x"/>
    fixed="$work/$(basename "$d")"
    cp -r "$d/res" "$fixed"
    find "$fixed" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    sargs+=(-S "$fixed")
    pkgs+=("$pkg")
  fi
done
# Attributes newer than the framework-res.apk (API 29) that aapt links against, e.g.
# android:lStar (API 31): drop the <attr>/<item> lines that name them.
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$work/.fw-attrs"
grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$work" --include='*.xml' | sed -E 's/name="android:(.*)"/\1/' | sort -u > "$work/.used-attrs" || true
for a in $(comm -23 "$work/.used-attrs" "$work/.fw-attrs"); do
  echo "aapt: dropping android:$a (not in $(basename "$FRAMEWORK"))"
  find "$work" -path '*/values*/*.xml' -exec sed -i -E "/<(attr|item) name=\"android:$a\"/d" {} +
done
extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: app res + ${#pkgs[@]} library res folders"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$res" "${sargs[@]}" -I "$FRAMEWORK" \
  -J "$gen" -F "$apk" --extra-packages "$extra"

# Robolectric (binary resources mode) finds the resources through this file on the test class path.
assets=$(dirname "$apk")/merged-assets; mkdir -p "$assets"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$testout/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_merged_assets=$assets
android_custom_package=$pkg
PROPS
echo "aapt: R.java for $pkg and $(( ${#pkgs[@]} )) library packages in $gen; resources in $apk"
