#!/bin/sh
# Run by Maven in generate-sources, after the dependency plugin has copied the AARs into
# target/aar/compile and target/aar/test. Unpacks each AAR's classes.jar into target/classes
# (compile) or target/test-classes (test), then runs aapt on the app's and the compile AARs'
# resources: R into target/generated-sources/aapt, the resource apk into target/aapt.
set -e
top=$(pwd)
res=""
pkgs=""
for scope in compile test; do
    out=$top/target/classes
    [ $scope = test ] && out=$top/target/test-classes
    mkdir -p "$out"
    for aar in "$top"/target/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        [ $scope = test ] && [ -e "$top/target/aar/compile/$(basename "$aar")" ] && continue
        x=$top/target/aar/x/$(basename "$aar" .aar)
        rm -rf "$x" && mkdir -p "$x"
        (cd "$x" && jar xf "$aar")
        [ -f "$x/classes.jar" ] && (cd "$out" && jar xf "$x/classes.jar")
        if [ $scope = compile ] && [ -d "$x/res" ]; then
            res="$res -S $x/res"
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
            pkgs="${pkgs:+$pkgs:}$pkg"
        fi
    done
done
mkdir -p target/generated-sources/aapt target/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    ${pkgs:+--extra-packages $pkgs} -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/aapt -F target/aapt/resources.ap_
