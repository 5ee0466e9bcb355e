#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin at generate-sources).
#   usage: android.sh BASEDIR BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR
# Needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res
#
# In:  BUILD_DIR/aar-files/main/*.aar  and  BUILD_DIR/aar-files/test/*.aar  (maven-dependency-plugin)
#      BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res, BASEDIR/src/main/assets (optional)
# Out: BUILD_DIR/aar/<aar>/...           every AAR unpacked
#      CLASSES_DIR, TEST_CLASSES_DIR      the classes of every AAR's classes.jar and libs/*.jar
#      BUILD_DIR/generated-sources/r      R.java for the app package and for every AAR package
#      BUILD_DIR/resources.ap_            the compiled resources (manifest, resources.arsc, res/, assets/)
#      TEST_CLASSES_DIR/com/android/tools/test_config.properties   where Robolectric finds the APK
set -euo pipefail

basedir=$1 builddir=$2 classes=$3 testclasses=$4
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}

die() { echo "android.sh: $*" >&2; exit 1; }
command -v "$aapt" >/dev/null 2>&1 || die "no aapt: run build/install-android-tools.sh (apt-get install -y aapt android-framework-res)"
[ -f "$framework" ] || die "no $framework: run build/install-android-tools.sh (apt-get install -y aapt android-framework-res)"
command -v unzip >/dev/null 2>&1 || die "no unzip"

# 1. unpack the AARs; their classes go where javac and surefire already look
unpack_aars() { # FROM_DIR TO_DIR CLASSES_DIR
    local aar dir jar
    [ -d "$1" ] || return 0
    mkdir -p "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$2/$(basename "$aar" .aar)
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # META-INF comes along (a libs/*.jar may register services there)
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
        done
    done
    rm -f "$3/META-INF/MANIFEST.MF"
}
unpack_aars "$builddir/aar-files/main" "$builddir/aar" "$classes"
unpack_aars "$builddir/aar-files/test" "$builddir/aar-test" "$testclasses"

# 2. aapt: R.java for the app and for each library, and the resource APK
manifest=$basedir/src/main/AndroidManifest.xml
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_package=$(manifest_package "$manifest")
[ -n "$app_package" ] || die "no package in $manifest"

# aapt gives the first -S precedence (each later -S is an overlay): the app's res first, then the
# AARs' in name order (Gradle would order them by dependency; today's overlaps have equal values)
res_args=(-S "$basedir/src/main/res")
asset_args=()
if [ -d "$basedir/src/main/assets" ]; then asset_args=(-A "$basedir/src/main/assets"); fi
packages=()
for dir in "$builddir"/aar/*/; do
    dir=${dir%/}
    [ -f "$dir/AndroidManifest.xml" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
        asset_args+=(-A "$dir/assets")
    fi
    # the library's code refers to its own R class when its R.txt lists any symbol
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | { grep -vxF -e "$app_package" -e '' || true; } | LC_ALL=C sort -u | paste -sd: -)

gen=$builddir/generated-sources/r
apk=$builddir/resources.ap_
rm -rf "$gen" "$apk"
mkdir -p "$gen"
"$aapt" package -f -m --auto-add-overlay \
    -M "$manifest" \
    -I "$framework" \
    "${res_args[@]}" \
    "${asset_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$gen" \
    -F "$apk"

# 3. Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
EOF

echo "android.sh: $(ls "$builddir/aar" | wc -l) AARs (+$(ls "$builddir/aar-test" 2>/dev/null | wc -l) for tests); R for $app_package + ${extra//:/ }; $apk"
