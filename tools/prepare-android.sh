#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AARs to target/aar-files and target/test-aar-files. It:
#  1. unpacks each AAR into target/aar/<group.artifact-version>/
#  2. unzips every classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-classes)
#  3. runs Debian's aapt over the app's res + every AAR's res, writing
#     target/generated-sources/r/**/R.java (app package + one R per library package)
#     target/resources.ap_ (the resources apk Robolectric loads)
# androidx.core's res repeats support-compat's attributes: its classes only, no res, no R.
# The letter-icon library's R (com.example.ivbaranov.ma) is a first-commit source: not written here.
# Usage: prepare-android.sh <basedir> <builddir>
set -eu
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do
  command -v $t >/dev/null 2>&1 || { echo "$t not found: run .ci/run (or install aapt and unzip) first" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "$fw not found: install android-framework-res first" >&2; exit 1; }

explode() { # <dir with .aar files> <unpack root> <classes dir>
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    if [ ! -f "$a" ]; then continue; fi
    d="$2/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi
    done
  done
  rm -rf "$3/META-INF"   # the jars' manifests, not ours
}
explode "$out/aar-files" "$out/aar" "$out/classes"
explode "$out/test-aar-files" "$out/test-aar" "$out/test-classes"
rm -rf "$out"/aar/androidx.core.core-*/res "$out"/aar/androidx.core.core-*/AndroidManifest.xml

gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"

pkgs=$(for m in "$out"/aar/*/AndroidManifest.xml; do
         sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n 1
       done | grep -v '^com.example.ivbaranov.ma$' | sort -u | paste -sd: -)
# TSnackbar's stand-in (stubs/java) shows the design library's Snackbar: the code reads that view's
# text through the library's R, which aapt writes like the others'.
pkgs="$pkgs:com.androidadvance.topsnackbar"

set -- -S "$base/src/main/res"
for r in "$out"/aar/*/res; do
  if [ -d "$r" ]; then set -- "$@" -S "$r"; fi
done
assets="$out/merged-assets"
rm -rf "$assets"; mkdir -p "$assets"
for a in "$out"/aar/*/assets "$base/src/main/assets"; do
  if [ -d "$a" ]; then cp -R "$a/." "$assets/"; fi
done
set -- "$@" -A "$assets"

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -J "$gen" --extra-packages "$pkgs" \
  -F "$out/resources.ap_" \
  "$@"
echo "prepare-android: $(ls "$out"/aar | wc -l) AARs, R.java for $(find "$gen" -name R.java | wc -l) packages"
