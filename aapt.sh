# Run by Maven: unpacks the AARs it copied, adds their classes and links all resources with aapt.
set -e
cd target
mkdir -p r classes/com/android/tools
res=() pkgs=()
for a in dependency/*.aar; do
  d=${a%.aar}
  rm -rf $d
  unzip -q $a -d $d
  unzip -qo $d/classes.jar -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
done
IFS=:
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res ${res[@]} \
  --extra-packages "${pkgs[*]}" -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/resources.ap_ $PWD/../src/main/AndroidManifest.xml \
  > classes/com/android/tools/test_config.properties
