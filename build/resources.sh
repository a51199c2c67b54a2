#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, res for aapt),
# then compiles the app's resources with Debian's aapt into R.java and a resources apk for Robolectric.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true; done
    # Debian's aapt wants <item type="id"/> and rejects framework attributes redefined in a styleable
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    if [[ $d == *constraintlayout-2* ]]; then
      python3 - "$d/res/values/values.xml" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
           lambda m: m.group(1) + re.sub(r'<attr name="android:[^"]+"\s*>.*?</attr>', lambda a: re.sub(r'>.*</attr>', '/>', a.group(0), flags=re.S), m.group(2), flags=re.S) + m.group(3), s, flags=re.S)
s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
open(p, 'w').write(s)
PY
    fi
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
cp -r $T/aar-classes/. $T/classes/
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW --extra-packages "$extra" -J $T/generated-sources/r -F $T/app.ap_ -A src/main/assets 2>&1 | grep -v '^\s*$' || true
[ -f $T/app.ap_ ] || { echo "aapt failed"; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=flc.ast
P
