#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 project basedir   $2 build directory   $3 app package   $4 framework-res.apk given to aapt -I
# Needs: aapt (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
# (Debian package android-framework-res), unzip.
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/<scope>/
#  2. puts each AAR's classes.jar (and libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes), so javac, kotlinc and surefire see them
#  3. runs aapt once over the app's res/ plus every AAR's res/: R.java for the app and,
#     through --extra-packages, for every library package; and a resources apk
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
set -euo pipefail
BASE=$1 T=$2 PKG=$3 FRAMEWORK=$4

[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "android-res.sh: aapt missing: apt-get install aapt" >&2; exit 1; }

AAR=$T/aar            # unpacked AARs: $AAR/<scope>/<groupId.artifactId-version>/
GEN=$T/generated-sources/aapt
OUT=$T/android        # resources apk + manifest for Robolectric
CFG=$T/generated-test-resources/aapt/com/android/tools
mkdir -p "$AAR" "$GEN" "$OUT" "$CFG" "$T/classes" "$T/test-classes"

# ---- 1+2: unzip AARs, spread their classes ----
for f in "$T"/aar-files/*/*.aar; do
  scope=$(basename "$(dirname "$f")"); name=$(basename "$f" .aar)
  d=$AAR/$scope/$name
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt (v1) does not know two things newer AARs (written for aapt2) contain:
    #  - <id name="x"/> (lifecycle 2.3, savedstate 1.1, ...): rewrite as <item type="id" name="x"/>
    #  - a format= on a framework attribute, <attr format="dimension" name="android:translationX"/>
    #    (constraintlayout 2.1): "Attribute ... has already been defined"; drop the format
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/name="android:/s# format="[^"]*"##'
    fi
    if [ "$scope" = test ]; then dest=$T/test-classes; else dest=$T/classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    touch "$d/.unpacked"
  fi
done

# ---- 3: aapt ----
# res dirs: the app's first (it wins), then the libraries'; packages of every library for --extra-packages
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AAR"/compile/* "$AAR"/runtime/*; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# aapt (v1) fix-ups that need all libraries at once, written to a last, lowest-priority res dir:
#  - ids that library layouts reference as @id/x before (or without) any @+id/x: aapt2 accepts
#    forward references, aapt1 says "No resource found that matches the given name"
#  - attrs that a <declare-styleable> names without format and nothing defines
#    (roundedimageview 2.3.0 riv_corner_radius, material 1.4.0 colorOnBackground, ...): aapt2
#    defines them, aapt1 drops them, and the library code then misses R.styleable fields
FIX=$T/aar-fix/res/values
mkdir -p "$FIX"
LIBRES=("$AAR"/compile/*/res "$AAR"/runtime/*/res)
ids=$(grep -rhoE '"@id/[A-Za-z0-9_.]+"' "${LIBRES[@]}" 2>/dev/null | sed -E 's#"@id/(.*)"#\1#' | sort -u || true)
tags=$(grep -rhoE '<attr [^>]*>' "${LIBRES[@]}" "$BASE/src/main/res" 2>/dev/null | grep -v 'name="android:' || true)
defined=$(printf '%s\n' "$tags" | grep -E 'format=|[^/]>$' | sed -E 's#.*name="([^"]+)".*#\1#' | sort -u)
named=$(printf '%s\n' "$tags" | grep -vE 'format=' | grep -E '/>$' | sed -E 's#.*name="([^"]+)".*#\1#' | sort -u)
undefined=$(comm -23 <(printf '%s\n' "$named") <(printf '%s\n' "$defined") | sed '/^$/d')
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for i in $ids; do echo "    <item type=\"id\" name=\"$i\"/>"; done
  for a in $undefined; do echo "    <attr name=\"$a\"/>"; done
  echo '</resources>'
} > "$FIX/aapt1_fixes.xml"
RES+=(-S "$T/aar-fix/res")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# ---- 4: Robolectric config (binary resources mode) ----
# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; assets come from the apk (-A)
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res.sh: $(( ${#RES[@]} / 2 )) res dirs, $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library R packages, apk $(stat -c %s "$OUT/resources.ap_") bytes"
