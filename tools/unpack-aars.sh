#!/usr/bin/env bash
# Unpack AARs copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar).
#   $1 = folder with the .aar files
#   $2 = where each AAR is unpacked (one sub-folder per AAR: classes.jar, res/, AndroidManifest.xml ...)
#   $3 = folder into which all classes.jar (and libs/*.jar) are merged (the module's target/classes)
# Needs: unzip. Skips the work when the set of AARs is unchanged since the last run.
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
list=$(cd "$src" && ls -1 *.aar 2>/dev/null | sort || true)
if [ -f "$out/.done" ] && [ "$(cat "$out/.done")" = "$list" ] && [ -n "$(ls -A "$classes")" ]; then
  echo "unpack-aars: up to date ($(echo "$list" | wc -l) AARs)"; exit 0
fi
rm -rf "$out"; mkdir -p "$out"
# unzip, quiet about names asked for but absent (exit code 11), loud about anything else
uz() {
  local rc=0
  unzip -qq -o "$@" >/dev/null 2>"$out/.unzip.err" || rc=$?
  grep -v '^caution' "$out/.unzip.err" >&2 || true
  [ $rc -eq 0 ] || [ $rc -eq 11 ]
}
n=0
for f in "$src"/*.aar; do
  d="$out/$(basename "$f" .aar)"
  mkdir -p "$d"
  # exit code 11 = some of the names are not in this AAR: fine
  uz "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    uz "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'module-info.class' 'META-INF/versions/*'
  done
  n=$((n+1))
done
rm -f "$out/.unzip.err"
echo "$list" > "$out/.done"
echo "unpack-aars: $n AARs unpacked into $out, classes merged into $classes"
