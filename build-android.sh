#!/usr/bin/env bash
# Unpacks the AARs' classes onto Maven's output folders and builds the Android resources with aapt2.
# Usage: build-android.sh <basedir> <build-directory> <framework-res.apk>
set -euo pipefail
BASE="$1"; TARGET="$2"; FWRES="$3"
AARS_MAIN="$TARGET/aars/main"; AARS_ALL="$TARGET/aars/all"
EXPL="$TARGET/aars/exploded"; FLAT="$TARGET/aars/flat"
CLASSES="$TARGET/classes"; TEST_CLASSES="$TARGET/test-aar-classes"
GEN="$TARGET/generated-sources/r"
mkdir -p "$EXPL" "$FLAT" "$CLASSES" "$TEST_CLASSES"
rm -rf "$GEN"; mkdir -p "$GEN"; rm -f "$FLAT"/*.zip

explode() { # $1 = aar file -> prints the folder it is unpacked in
  local d="$EXPL/$(basename "$1" .aar)"
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"; fi
  echo "$d"
}
unjar() { # $1 = unpacked aar, $2 = class folder
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
  done
  return 0
}

extra=(); libzips=()
for aar in "$AARS_MAIN"/*.aar; do
  d=$(explode "$aar"); name=$(basename "$d")
  unjar "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    libzips+=("$FLAT/$name.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# test-only AARs (androidx.test:monitor for Robolectric) go to a folder of their own on the test
# class path, where Surefire does not look for tests
for aar in "$AARS_ALL"/*.aar; do
  [ -f "$AARS_MAIN/$(basename "$aar")" ] && continue
  unjar "$(explode "$aar")" "$TEST_CLASSES"
done

aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
pkgs=$(IFS=:; echo "${extra[*]}")
aapt2 link -o "$TARGET/resources.ap_" -I "$FWRES" \
  --manifest "$BASE/src/main/AndroidManifest.xml" -A "$BASE/src/main/assets" \
  --java "$GEN" --auto-add-overlay --extra-packages "$pkgs" \
  "${libzips[@]}" -R "$FLAT/app.zip"
echo "build-android.sh: $(ls "$AARS_MAIN" | wc -l) AARs, extra R packages: $pkgs"
