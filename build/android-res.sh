#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#   android-res.sh BASEDIR BUILD_DIR COMMITTED_R_PACKAGES [CUSTOM_PACKAGE] [APP_MODULE_PACKAGES]
# APP_MODULE_PACKAGES: the app's own module packages whose R is not committed (comma separated)
# Inputs : BUILD_DIR/aar/main/*.aar (runtime scope) and BUILD_DIR/aar/all/*.aar (test scope), copied there
#          by maven-dependency-plugin:copy-dependencies
# Outputs: AAR classes.jar contents   -> BUILD_DIR/classes (main AARs), BUILD_DIR/test-classes (test AARs)
#          library R.java files       -> BUILD_DIR/generated-sources/r
#          binary resources (.ap_)    -> BUILD_DIR/resources.ap_
#          Robolectric build-system config -> BUILD_DIR/generated-test-resources/com/android/tools/test_config.properties
# AAPT_TOOL=aapt2 (default) or aapt (aapt1; cannot pin anim=0x01 / attr!=0x01, see report).
set -euo pipefail

base=$(cd "$1" && pwd)
out=$2
committed=" $(echo "$3" | tr ',:' '  ') "
custom=${4:-androidx.appcompat}
modules=$(echo "${5:-}" | tr ',' ' ')
tool=${AAPT_TOOL:-aapt2}
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
assets=$base/src/main/assets
gen=$out/generated-sources/r
exploded=$out/aar-exploded

[ -f "$fw" ] || { echo "missing $fw: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v "$tool" >/dev/null || { echo "missing $tool: apt-get install -y aapt" >&2; exit 1; }

mkdir -p "$out/classes" "$out/test-classes" "$exploded"
rm -rf "$gen"; mkdir -p "$gen"

# --- 1. explode AARs, put classes.jar (+ libs/*.jar) on the class path ------------------------
explode() {   # $1 = folder with .aar files, $2 = class output folder, $3 = folder of AARs to skip
  local aar name d j
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -n "${3:-}" ] && [ -f "$3/$name.aar" ] && continue
    d=$exploded/$name
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    echo "$d"
  done
}
main_aars=$(explode "$out/aar/main" "$out/classes")
explode "$out/aar/all" "$out/test-classes" "$out/aar/main" >/dev/null   # test-only AARs (androidx.test:monitor ...)

# --- 2. collect library res folders and package names -------------------------------------------
libres=(); extras=()
for d in $main_aars; do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    libres+=("$d/res")
  fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || continue
  case "$committed" in *" $pkg "*) continue;; esac   # R committed in src/main/java: do not generate
  [ "$pkg" = "$custom" ] && continue
  case " ${extras[*]-} " in *" $pkg "*) continue;; esac
  extras+=("$pkg")
done
for pkg in $modules; do extras+=("$pkg"); done
extra_list=$(IFS=:; echo "${extras[*]}")

# --- 3. run aapt ---------------------------------------------------------------------------------
ap=$out/resources.ap_
asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
if [ "$tool" = aapt ]; then
  sargs=(-S "$appres"); for r in "${libres[@]}"; do sargs+=(-S "$r"); done
  set -x
  aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$manifest" -I "$fw" "${sargs[@]}" "${asset_args[@]}" \
    -J "$gen" --custom-package "$custom" --extra-packages "$extra_list" -F "$ap"
  { set +x; } 2>/dev/null
else
  c=$out/aapt2; mkdir -p "$c"
  overlays=()
  for r in "${libres[@]}"; do
    z=$c/$(basename "$(dirname "$r")").zip
    if [ ! -f "$z" ] || [ "$r" -nt "$z" ]; then aapt2 compile --dir "$r" -o "$z"; fi
    overlays+=(-R "$z")
  done
  aapt2 compile --dir "$appres" -o "$c/app.zip"     # app last => overrides libraries
  set -x
  aapt2 link -o "$ap" -I "$fw" --manifest "$manifest" "${asset_args[@]}" \
    --auto-add-overlay --non-final-ids --no-version-vectors \
    --java "$gen" --custom-package "$custom" --extra-packages "$extra_list" \
    "${overlays[@]}" -R "$c/app.zip"
  { set +x; } 2>/dev/null
fi

# --- 4. Robolectric build-system config (same file AGP writes for includeAndroidResources) ------
cfg=$out/generated-test-resources/com/android/tools
mkdir -p "$cfg" "$out/empty-assets"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$ap
android_merged_assets=$( [ -d "$assets" ] && echo "$assets" || echo "$out/empty-assets" )
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
EOF
