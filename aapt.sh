# generate-sources step (run by exec-maven-plugin after maven-dependency-plugin put every AAR into target/aars):
#  - unpacks each AAR and copies its classes.jar content into target/classes,
#  - compiles src/main/res with every AAR's res/ through Debian's aapt (API 29 framework), writing R for the
#    manifest package, each library package and the packages the code imports R from, and the resource apk,
#  - writes Robolectric's test_config.properties so tests load that resource apk.
set -e
S=""; P="app:app.ui:app.modules.misato:androidx.databinding.library"
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools target/aar
for f in target/aars/*.aar; do
 d=target/aar/$(basename $f .aar); rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../../../$f)
 [ -d $d/res ] && S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
 [ -f $d/classes.jar ] && (cd target/classes && unzip -qo ../../$d/classes.jar)
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay \
  --extra-packages $P -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer
EOT
