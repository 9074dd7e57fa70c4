#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs onto the class path and links all resources
# with Debian's aapt into R.java files, target/resources.ap_ and Robolectric's test_config.
set -e
T=$PWD/target
mkdir -p $T/aars $T/ids/values $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for aar in $(tr ':' ' ' < $T/test-aars.txt); do
  d=$T/aars/$(basename $aar .aar)
  rm -rf $d && unzip -q -o $aar -d $d
  out=$T/test-classes
  grep -q "$aar" $T/aars.txt && out=$T/classes
  for jar in $d/classes.jar $d/libs/*.jar; do [ -f $jar ] && unzip -q -o $jar -d $out ; done
  [ $out = $T/classes ] || continue
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' $d/res/values*/*.xml 2>/dev/null || true
    res+=(-S $d/res)
  fi
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
done
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aars/*/res | sort -u | sed -E 's/@\+id\/(.*)/<item type="id" name="\1"\/>/'
  echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -S $T/ids \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pkgs[*]}") -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belvarex.zoocleanmaster\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
