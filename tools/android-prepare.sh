#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources, before kapt/kotlinc/javac) after
# maven-dependency-plugin has copied every AAR of the build (all scopes) into
# target/aar-files/<groupId>.<artifactId>-<version>.aar. It
#   K. writes an unshaded copy of the Kotlin parcelize compiler plugin (tools/Unshade.java);
#   0. unzips each AAR into target/aars/<same name>/ (again only when the .aar is newer);
#   1. extracts each AAR's classes.jar and libs/*.jar into target/classes, which is on every
#      class path (Maven itself puts no AAR on one);
#   2. links src/main/res with every AAR's res/:
#        AAPT_MODE=aapt  (default) Debian's aapt v1 against framework-res.apk (API 29);
#        AAPT_MODE=aapt2 aapt2 from Maven (com.android.tools.build:aapt2:<v>:linux) against
#                        the android-all jar (API 35), ids of committed library R.java kept
#                        with --stable-ids;
#      -> target/resources.ap_, target/aapt/R.txt, R.java of the app package; then R.java of every
#      library package that has resources, with that library's symbols (its R.txt) and the
#      values of this link (tools/rtxt-to-java.awk). A library package whose R.java the project
#      commits itself (src/main/java/<pkg>/R.java) is not generated (one R class per package);
#   3. writes com/android/tools/test_config.properties for Robolectric's binary resources.
# Usage: android-prepare.sh <basedir> <target dir> [android-all jar]
set -euo pipefail
B=$(cd "$1" && pwd)
T=$2
ANDROID_ALL=${3:-}
HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars
MODE=${AAPT_MODE:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r

pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="//; s/"$//'; }
APP_PKG=$(pkg_of "$MANIFEST")

# Resources are written for aapt2; for aapt v1 rewrite (in copies under target/ only) what it rejects:
#  values: <id name="x"/>                             -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  values: <attr format="dimension" name="android:y"/> -> <attr name="android:y"/>   ("Attribute "android:y" has already been defined")
#  other XML: "@id/x" -> "@+id/x"   (aapt v1 cannot resolve an id declared later in the same file:
#                                    "No resource found that matches the given name (at ... '@id/x')")
sanitize_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#="@id/#="@+id/#g'
}

# ---- S. sources: src/main/java + stubs/android -> target/build-src, src/test/java ->
# target/build-test-src, less the files that $BUILD_EXCLUDES lists (paths relative to
# src/main/java or src/test/java: files that do not compile yet).
SRC=$T/build-src; TSRC=$T/build-test-src
rm -rf "$SRC" "$TSRC"; mkdir -p "$SRC" "$TSRC"
cp -r "$B/src/main/java/." "$SRC/"
[ -d "$B/stubs/android" ] && cp -r "$B/stubs/android/." "$SRC/"
[ -d "$B/src/test/java" ] && cp -r "$B/src/test/java/." "$TSRC/"
EXCLUDES=${BUILD_EXCLUDES:-$B/build-excludes.txt}
if [ -f "$EXCLUDES" ]; then
  { grep -v '^[[:space:]]*\(#\|$\)' "$EXCLUDES" || true; } | while read -r f; do rm -f "$SRC/$f" "$TSRC/$f"; done
fi
echo "android-prepare: $(find "$SRC" "$TSRC" -name '*.kt' -o -name '*.java' | wc -l) source files in $SRC and $TSRC"

# ---- K. Kotlin: the parcelize compiler plugin for kotlin-maven-plugin's unshaded compiler ------
PZ=$T/kotlin-plugins/kotlin-parcelize-compiler.jar
if [ -f "$PZ" ] && { [ ! -f "${PZ%.jar}-unshaded.jar" ] || [ "$PZ" -nt "${PZ%.jar}-unshaded.jar" ]; }; then
  java "$HERE/Unshade.java" "$PZ" "${PZ%.jar}-unshaded.jar"
fi

# ---- 0. unzip the AARs ---------------------------------------------------------------------
mkdir -p "$AARS"
for f in "$T"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=$AARS/$(basename "$f" .aar)
  if [ ! -f "$d/.unzipped" ] || [ "$f" -nt "$d/.unzipped" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.unzipped"
  fi
done

# ---- 1. classes -------------------------------------------------------------------------
# Maven puts no AAR on a class path, and resolves the whole build's class path before its first
# plugin runs, so a jar made during the build cannot be a dependency. target/classes is on every
# class path (kapt, kotlinc, javac, surefire): extract each AAR's classes.jar and libs/*.jar there.
# kapt and kotlinc then need an output directory other than target/classes (see the POM).
CLASSES=$T/classes
mkdir -p "$CLASSES"
n=0
for aar in "$AARS"/*/; do
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [ ! -f "$aar/.extracted" ] || [ "$jar" -nt "$aar/.extracted" ] || [ ! -d "$CLASSES/META-INF" ]; then
      unzip -q -o "$jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF'
      n=$((n + 1))
    fi
  done
  touch "$aar/.extracted"
done
echo "android-prepare: extracted $n AAR class jars into $CLASSES"

# ---- 2. resources -------------------------------------------------------------------------
libres=()     # library res dirs
pkgs=()       # library packages that get a generated R.java
committed=()  # library R.java files that the project commits
for aar in "$AARS"/*/; do
  aar=${aar%/}
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then libres+=("$aar"); fi
  if [ -s "$aar/R.txt" ]; then
    p=$(pkg_of "$aar/AndroidManifest.xml")
    if [ -f "$B/src/main/java/${p//.//}/R.java" ]; then
      echo "android-prepare: $p/R.java is committed in src/main/java: not generating it"
      committed+=("$B/src/main/java/${p//.//}/R.java")
    elif [ "$p" != "$APP_PKG" ]; then
      pkgs+=("$p")
    fi
  fi
done

rm -rf "$GEN" "$T/aapt"; mkdir -p "$GEN" "$T/aapt" "$T/merged"
cp "$MANIFEST" "$T/merged/AndroidManifest.xml"   # no manifest merger: library components are not merged
# assets as the Android Gradle plugin merges them: each AAR's assets, then the app's (the app wins)
ASSETS=$T/merged/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for aar in "$AARS"/*/; do [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$ASSETS/"; done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$ASSETS/"

if [ "$MODE" = aapt ]; then
  AAPT=${AAPT:-aapt}
  command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FW" ] || { echo "android-prepare: $FW not found: apt-get install android-framework-res" >&2; exit 1; }
  rm -rf "$T/res-v1"; mkdir -p "$T/res-v1"
  cp -r "$B/src/main/res" "$T/res-v1/app"
  res_args=(-S "$T/res-v1/app")    # the app first: on duplicates the first -S wins
  for aar in "${libres[@]}"; do
    cp -r "$aar/res" "$T/res-v1/$(basename "$aar")"
    res_args+=(-S "$T/res-v1/$(basename "$aar")")
  done
  sanitize_res "$T/res-v1"
  cmd=("$AAPT" package -f -m --auto-add-overlay --no-crunch
       -M "$T/merged/AndroidManifest.xml" -I "$FW"
       "${res_args[@]}" -A "$ASSETS"
       -J "$GEN" --output-text-symbols "$T/aapt"
       --extra-packages id.valvovan.data:id.valvovan.external
       -F "$T/resources.ap_")
  printf '%q ' "${cmd[@]}" > "$T/aapt/command.txt"; echo >> "$T/aapt/command.txt"
  "${cmd[@]}"
elif [ "$MODE" = aapt2 ]; then
  AAPT2=${AAPT2:-$T/aapt2/aapt2}
  [ -x "$AAPT2" ] || chmod +x "$AAPT2"
  [ -f "$ANDROID_ALL" ] || { echo "android-prepare: android-all jar not found: '$ANDROID_ALL'" >&2; exit 1; }
  flat=$T/aapt/flat; mkdir -p "$flat"
  links=()
  for aar in "${libres[@]}"; do                         # overlays: later -R wins, so libraries first
    "$AAPT2" compile --dir "$aar/res" -o "$flat/$(basename "$aar").zip"
    links+=(-R "$flat/$(basename "$aar").zip")
  done
  "$AAPT2" compile --dir "$B/src/main/res" -o "$flat/app.zip"
  links+=(-R "$flat/app.zip")
  # ids that committed library R.java files hard-code: keep them
  : > "$T/aapt/stable-ids.txt"
  for r in "${committed[@]}"; do
    awk -v app="$APP_PKG" '
      /public static final class [a-z]+ /{ match($0,/class [a-z]+/); type=substr($0,RSTART+6,RLENGTH-6) }
      /public static final int [A-Za-z_0-9]+ = [0-9]+;/ && type!="styleable" {
        name=$5; val=$7; sub(/;/,"",val); if (type=="style") gsub(/_/,".",name)
        printf "%s:%s/%s = 0x%08x\n", app, type, name, val }' "$r" >> "$T/aapt/stable-ids.txt"
  done
  cmd=("$AAPT2" link -o "$T/resources.ap_" -I "$ANDROID_ALL"
       --manifest "$T/merged/AndroidManifest.xml" --auto-add-overlay
       --stable-ids "$T/aapt/stable-ids.txt"
       --java "$GEN" --output-text-symbols "$T/aapt/R.txt" -A "$ASSETS"
       "${links[@]}")
  printf '%q ' "${cmd[@]}" > "$T/aapt/command.txt"; echo >> "$T/aapt/command.txt"
  "${cmd[@]}"
else
  echo "android-prepare: AAPT_MODE must be aapt or aapt2" >&2; exit 1
fi

# Library R classes. (aapt --extra-packages a:b:c would also work, but writes the app's full R,
# 2 MB of Java, once per package: 60 MB for 27 packages.)
nlib=0
for aar in "$AARS"/*/; do
  aar=${aar%/}
  [ -s "$aar/R.txt" ] || continue
  p=$(pkg_of "$aar/AndroidManifest.xml")
  case " ${pkgs[*]} " in *" $p "*) ;; *) continue ;; esac
  out=$GEN/${p//.//}/R.java
  [ -f "$out" ] && continue          # two AARs with one package: the first one wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" -f "$HERE/rtxt-to-java.awk" "$aar/R.txt" "$T/aapt/R.txt" > "$out"
  nlib=$((nlib + 1))
done
echo "android-prepare: $MODE linked $(( ${#libres[@]} + 1 )) res dirs; R.java for $APP_PKG and $nlib library packages"

# ---- 3. Robolectric -------------------------------------------------------------------------
cfg=$T/generated-test-resources/android/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$T/merged/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
