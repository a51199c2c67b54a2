#!/usr/bin/env bash
# Developer check: compiles the whole tree (src/main/java, stubs, fresh R) with javac into a temp
# dir and prints the errors. Usage: bash build/check.sh [grep-pattern-for-paths]
cd "$(dirname "$0")/.." || exit 1
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
[ -d target/aar ] || mvn -q generate-sources >/dev/null
tmp=$(mktemp -d); mkdir -p $tmp/r $tmp/out
res=(); for d in target/aar/*/res; do [ -n "$(ls -A $d 2>/dev/null)" ] && res+=(-S $d); done
pk=$(for d in target/aar/*/; do [ -d $d/res ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1; done | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pk" -J $tmp/r 2>&1 | grep -iE "error|invalid" | head -40
find src/main/java stubs $tmp/r -name '*.java' > $tmp/files 2>/dev/null
javac -nowarn -proc:none -parameters -Xmaxerrs 20000 -encoding UTF-8 -d $tmp/out \
  -cp "target/aar-classes:$(cat target/cp.txt)" @$tmp/files 2>&1 | grep -E "^[a-zA-Z/._-]+\.java:[0-9]+: error" > $tmp/errs
if [ -n "${1:-}" ]; then grep -E "$1" $tmp/errs; else cat $tmp/errs; fi
echo "total errors: $(wc -l < $tmp/errs)"
rm -rf $tmp
