#!/usr/bin/env bash
# Helper run by exec-maven-plugin in generate-sources (see pom.xml). Inputs come as env vars
# set by the pom. Steps:
#   0. make sure aapt + framework-res.apk exist (apt-get install them when root)
#   1. AAR classes.jar (+ libs/*.jar) -> target/classes  (test-only AARs -> target/test-classes)
#   2. androidx lifecycle/arch-core/exifinterface 2.0/1.0 -> relocated to android.arch.* / android.support.media
#   3. aapt package: resources.ap_ + R.java for the app package and every library package
set -euo pipefail

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

# ---- 0. tools ---------------------------------------------------------------
need=()
command -v aapt  >/dev/null 2>&1 || need+=(aapt)
[ -f "$FRAMEWORK_RES" ]          || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-build] apt-get install ${need[*]}"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q "${need[@]}" >/dev/null 2>&1 \
      || { apt-get update -q >/dev/null && apt-get install -y -q "${need[@]}" >/dev/null; }
  else
    echo "[android-build] ERROR: missing ${need[*]} (apt-get install aapt android-framework-res unzip)" >&2
    exit 1
  fi
fi

mkdir -p "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$R_DIR" "$(dirname "$RESOURCE_APK")"

# ---- 1. AAR classes ----------------------------------------------------------
# unzip every .aar copied by maven-dependency-plugin into target/aar/<groupId>.<artifactId>/
AAR_DIR="$BUILD_DIR/aar"; AAR_TEST_DIR="$BUILD_DIR/aar-test"
explode() { # <dir with .aar files> <dest root>
  local f
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do [ -f "$f" ] && unzip -q -o "$f" -d "$2/$(basename "$f" .aar)"; done
}
explode "$AAR_FILES_DIR" "$AAR_DIR"
explode "$AAR_TEST_FILES_DIR" "$AAR_TEST_DIR"
unpack_classes() { # <aar dir> <dest>
  local aar=$1 dest=$2 jar
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # exit code 11 = "no matching files": a jar without META-INF (nothing to exclude) or with
    # nothing BUT META-INF (support-v4-28.0.0's classes.jar is empty apart from a .version file)
    unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" 2> >(grep -v '^caution: excluded filename not matched' >&2) \
      || [ $? -eq 11 ]
  done
}
for aar in "$AAR_DIR"/*/; do unpack_classes "$aar" "$CLASSES_DIR"; done
if [ -d "$AAR_TEST_DIR" ]; then
  for aar in "$AAR_TEST_DIR"/*/; do unpack_classes "$aar" "$TEST_CLASSES_DIR"; done
fi

# ---- 2. android.arch.* rebuilt from androidx (android.arch 1.1.1 is not on Maven Central) ----
RELOC_TMP="$BUILD_DIR/relocate-jars"
rm -rf "$RELOC_TMP"; mkdir -p "$RELOC_TMP"
jars=()
for f in "$RELOCATE_DIR"/*; do
  case "$f" in
    *.aar) unzip -q -o "$f" classes.jar -d "$RELOC_TMP/x" && mv "$RELOC_TMP/x/classes.jar" "$RELOC_TMP/$(basename "$f" .aar).jar"; jars+=("$RELOC_TMP/$(basename "$f" .aar).jar");;
    *.jar) jars+=("$f");;
  esac
done
"$JAVA_BIN" -cp "$TOOLS_DIR/asm.jar:$TOOLS_DIR/asm-commons.jar:$TOOLS_DIR/asm-tree.jar" "$BASEDIR/tools/Relocate.java" "$CLASSES_DIR" \
  androidx/lifecycle/=android/arch/lifecycle/ \
  androidx/arch/core/=android/arch/core/ \
  androidx/exifinterface/media/=android/support/media/ \
  androidx/annotation/=android/support/annotation/ \
  -- "${jars[@]}"

# ---- 3. aapt ------------------------------------------------------------------
# -S order = priority (first wins): app, then libraries, dependents before their dependencies.
# Order of the first few matters when two libraries define the same resource; the rest follow.
PRIORITY="com.afollestad.material-dialogs.core me.zhanghai.android.materialprogressbar.library com.airbnb.android.lottie com.davemorrissey.labs.subsampling-scale-image-view com.jakewharton.butterknife com.android.support.design com.android.support.appcompat-v7 com.android.support.recyclerview-v7"
res_args=(-S "$BASEDIR/src/main/res")
extra_pkgs=()
add_lib() { # <aar dir>
  local aar=${1%/} pkg
  [ -n "${seen[$aar]:-}" ] && return; seen[$aar]=1
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  # library code references <pkg>.R only if the AAR has resources (R.txt lists its own + its deps')
  # (two AARs can share a package, e.g. android.support.graphics.drawable: list it once)
  if [ -n "$pkg" ] && [ -s "$aar/R.txt" ] && [[ " ${extra_pkgs[*]} " != *" $pkg "* ]]; then extra_pkgs+=("$pkg"); fi
}
declare -A seen
for a in $PRIORITY; do [ -d "$AAR_DIR/$a" ] && add_lib "$AAR_DIR/$a"; done
for aar in "$AAR_DIR"/*/; do add_lib "$aar"; done
EXTRA=$(IFS=:; echo "${extra_pkgs[*]}")

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
aapt_cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  -A "$BASEDIR/src/main/assets"
  "${res_args[@]}"
  --extra-packages "$EXTRA"
  -J "$R_DIR"
  -F "$RESOURCE_APK")
printf '%q ' "${aapt_cmd[@]}" > "$(dirname "$RESOURCE_APK")/aapt-command.txt"
"${aapt_cmd[@]}"
echo "[android-build] $(( ${#res_args[@]} / 2 )) res dirs, $(find "$R_DIR" -name R.java | wc -l) R.java, $RESOURCE_APK"
