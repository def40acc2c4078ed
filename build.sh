#!/bin/bash
# Builds the app and runs its test under Robolectric.
set -e
command -v aapt || { apt-get update && apt-get install -y aapt ivy; }
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "build/[artifact]-[revision].[ext]" -types jar aar bundle
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S src/main/res -S $cap/res"
for aar in build/*.aar; do
    name=build/$(basename $aar .aar)
    unzip -qo $aar -d $name
    [ -d $name/res ] && res="$res -S $name/res"
    mv $name/classes.jar $name.jar
done
sed -i 's/<id name/<item type="id" name/' build/*/res/values/values.xml
packages=$(grep -ho 'package="[^"]*"' build/*/AndroidManifest.xml | cut -d'"' -f2 | tr '\n' :)
aapt package -f -m -M src/main/AndroidManifest.xml $res --auto-add-overlay -A src/main/assets -A $cap/assets \
    -I build/android-all-*.jar -F build/app.apk -J build --extra-packages ${packages}com.getcapacitor.android
classpath="build/*:build/classes:src/test/resources"
javac -d build/classes -cp "$classpath" $(find build $cap/java src -name '*.java' ! -path 'build/app/*')
java -cp "$classpath" org.junit.runner.JUnitCore app.lanvavex.direct.MainActivityTest
