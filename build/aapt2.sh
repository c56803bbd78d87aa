#!/usr/bin/env bash
# Runs in generate-sources. Unpacks the AARs that maven-dependency-plugin listed, puts their classes.jar (+ libs/*.jar)
# on the class path by unzipping into target/classes (test AARs: target/test-classes), compiles app + library res/
# with aapt2, links against framework-res.apk (API 29) [+ build/framework-stub if present], writes R.java for the app
# package and every library package, and Robolectric's com/android/tools/test_config.properties.
# Args: <basedir> <app package> [<build folder>]
set -euo pipefail
BASE=$1; APP_PKG=$2
T=${3:-$BASE/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
mkdir -p "$T/aars" "$T/aapt" "$T/classes" "$T/test-classes"

inline_macros() { # Debian's aapt2 predates <macro> (material >= 1.7): put each body in place of @macro/x, drop definitions
  local res=$1 script
  grep -rqs '<macro ' "$res"/values* || return 0
  script=$(mktemp)
  grep -rhs '<macro ' "$res"/values* | sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\([^A-Za-z0-9_]\\)\|\2\\1\|g|p' > "$script"
  grep -rlZ '@macro/' "$res" | xargs -0 -r sed -i -f "$script"
  grep -rlZ '<macro ' "$res"/values* | xargs -0 -r sed -i '/<macro /d'
  rm -f "$script"
}

unpack() { # $1 = file from dependency:build-classpath (paths joined by ':'), $2 = where the classes go
  local list=$1 dest=$2 aar name dir j
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do   # the file has no final newline
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir" "$T/aapt/$name.zip"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      [ -d "$dir/res" ] && inline_macros "$dir/res"
      touch "$dir/.done"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    echo "$name"
  done
}
unpack "$T/aar-main.txt" "$T/classes" > "$T/aapt/main-aars.txt"
unpack "$T/aar-test.txt" "$T/test-classes" > /dev/null

# Library res/ compiled once (cached in target/aapt), app res/ every build. All go in as overlays (-R): the
# farthest dependency first, so nearer ones override it, the app last. --extra-packages gets each AAR's package.
overlays=(); pkgs=()
for name in $(tac "$T/aapt/main-aars.txt"); do
  dir=$T/aars/$name
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  [ -f "$T/aapt/$name.zip" ] || "$AAPT2" compile --dir "$dir/res" -o "$T/aapt/$name.zip"
  overlays+=(-R "$T/aapt/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -f "$T/aapt/app.zip"
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$T/aapt/app.zip"

includes=(-I "$FRAMEWORK")
STUB=$BASE/build/framework-stub   # optional: "android" package with SDK 30-35 attrs/colors (android:lStar, system_*)
if [ -d "$STUB" ]; then
  "$AAPT2" compile --dir "$STUB/res" -o "$T/aapt/framework-stub.zip"
  "$AAPT2" link --manifest "$STUB/AndroidManifest.xml" -o "$T/aapt/framework-stub.apk" "$T/aapt/framework-stub.zip"
  includes+=(-I "$T/aapt/framework-stub.apk")
fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT2" link "${includes[@]}" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$T/aapt/app.zip" \
  --java "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -o "$T/resources.ap_"

cfg=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
