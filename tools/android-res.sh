#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every AAR to target/aar-files/.
#  0. unzip each .aar to target/aar/<groupId>.<artifactId>/
#  1. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes, which is on
#     kotlinc's, javac's and surefire's class path
#  2. aapt v1: app res + AAR res -> R.java (app + library + extra app packages)
#     and target/android/resources.ap_ (binary resources + manifest)
#  3. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2; AAPT=${3:-aapt}; FWRES=${4:-/usr/share/android-framework-res/framework-res.apk}
AAR=$T/aar; OUT=$T/android; GEN=$T/generated-sources/r
APP_PKG=br.com.melrevia.androidapp
# extra app packages that get their own (identical) R; ids, sellerpfandroid and com.example.lib are NOT here: their R is hand-written
APP_EXTRA_PKGS=br.com.melrevia.home:br.com.melrevia.searchpfandroid
# optional: regex of AAR dir names whose res/ is left out of aapt; such a library then gets NO R class
# (not needed with sanitize-res.py; kept as an escape hatch)
SKIP_RES_RE=${SKIP_RES_RE:-'^$'}

mkdir -p "$T/classes" "$OUT" "$GEN"

stamp=$OUT/.stamp
if [ -f "$stamp" ] && [ -z "$(find "$T/aar-files" "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$BASE/tools" -newer "$stamp" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi

# ---- 0. unzip AARs ----------------------------------------------------------------------
rm -rf "$AAR"; mkdir -p "$AAR"
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar); name=${name%-*}     # drop -<version>
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$AAR/$name" 2>/dev/null || [ $? -eq 11 ]
done

# ---- 1. classes ---------------------------------------------------------------
n=0
for d in "$AAR"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
    n=$((n+1))
  done
done
echo "android-res: unpacked $n AAR jars into target/classes"

# ---- 2. resources ---------------------------------------------------------------
# copy each AAR's res/ to target/android/res/<name>/, dropping what aapt v1 + API 29 can't link
rm -rf "$OUT/res" "$OUT/removed-styleable-attrs.txt"; mkdir -p "$OUT/res"
S_ARGS=(-S "$BASE/src/main/res")
# the app's assets (fonts that util/FontHelper loads) go into the resource apk that Robolectric reads
[ -d "$BASE/src/main/assets" ] && S_ARGS+=(-A "$BASE/src/main/assets")
PKGS=$APP_EXTRA_PKGS
for d in "$AAR"/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  if [[ $name =~ $SKIP_RES_RE ]]; then echo "android-res: skipping res of $name"; continue; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  dst=$OUT/res/$name
  cp -r "$d/res" "$dst"
  python3 "$BASE/tools/sanitize-res.py" "$dst"
  S_ARGS+=(-S "$dst")
  PKGS="$PKGS:$pkg"
done

# manifest: app + every AAR's manifest (ui-test-manifest's ComponentActivity, androidx.startup providers ...)
python3 "$BASE/tools/merge-manifest.py" "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" "$AAR"/*/AndroidManifest.xml

rm -rf "$GEN"; mkdir -p "$GEN"
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FWRES" \
  -J "$GEN" \
  --custom-package "$APP_PKG" \
  --extra-packages "$PKGS" \
  -F "$OUT/resources.ap_")
[ -d "$BASE/src/main/assets" ] && AAPT_CMD+=(-A "$BASE/src/main/assets")
printf '%q ' "${AAPT_CMD[@]}" > "$OUT/aapt-command.txt"
"${AAPT_CMD[@]}" || { echo "android-res: aapt failed; command in $OUT/aapt-command.txt" >&2; exit 1; }
python3 "$BASE/tools/patch-r.py" "$GEN" "$OUT/removed-styleable-attrs.txt"

# ---- 3. Robolectric's build-system properties -------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
touch "$stamp"
