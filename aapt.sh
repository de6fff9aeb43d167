#!/bin/bash
# Unpacks the AARs that Maven copied to $1: each classes.jar into target/classes, each res/ to
# aapt beside the app's own. aapt writes the resource APK that Robolectric reads and the R
# classes (the app's and each library's) into $2.
set -e
aars=$1 rdir=$2
mkdir -p target/classes "$rdir"
res=() pkgs=()
for aar in "$aars"/*.aar; do
    out=${aar%.aar}
    rm -rf "$out"
    unzip -qo "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d target/classes -x 'META-INF/*'
    if [ -d "$out/res" ]; then
        res+=(-S "$out/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$rdir" -F target/resources.ap_
