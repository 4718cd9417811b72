# Run by the pom once the AARs are copied to target/aar: unpacks them, puts their classes beside the app's and
# links their res/ with src/main/res by Debian's aapt into R.java (target/r) and target/app.apk.
set -e
cd target
mkdir -p classes r
res= pkgs=
for f in aar/*.aar; do
  a=${f%.aar}
  unzip -qo $f -d $a
  [ -f $a/classes.jar ] && (cd classes && jar xf ../$a/classes.jar)
  [ -d $a/res ] || continue
  [ -f $a/res/values/values.xml ] && sed -i 's/<id name=/<item type="id" name=/' $a/res/values/values.xml
  res="$res -S $a/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $a/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
