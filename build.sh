#!/bin/sh
# Builds the app, packs its resources with aapt and runs its test.
set -e
mvn -q test-compile
m2=~/.m2/repository
cp -r src/main/res target/
awk 'BEGIN { print "<resources>" } /final class/ { t = $5 } / int / { printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, $4, $6 }
    END { print "</resources>" }' src/main/java/com/lorbelix/geography103857/R.java > target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S target/res -I $m2/org/robolectric/android-all/14-*/*.jar -F target/app.ap_
unzip -p $m2/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
