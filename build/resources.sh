#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): unpacks the AARs, puts their classes on the class
# path (beside the app's own classes) and links the app's and the libraries' resources with
# Debian's aapt, which writes R for every package with final ids and the resources apk that
# Robolectric reads through test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/robolectric/com/android/tools"

res_args=()
packages=()
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}/
    if [ ! -d "$aar" ]; then
        unzip -qo "$file" -d "$aar"
        # Debian's aapt knows ids only in the <item type="id"> form.
        [ -d "$aar"res/values ] && sed -i 's/<id name=/<item type="id" name=/' "$aar"res/values/*.xml
    fi
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
    done
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        res_args+=(-S "$aar"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
    fi
done

rm -rf "$target/classes/META-INF"
[ -d "$root/src/main/assets" ] && res_args+=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/robolectric/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/robolectric/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.dallevia.fyj.e1k
PROPS
