#!/usr/bin/env bash
# The whole-tree check: compiles every file under src/main/java (and stubs/), the exclusion list
# ignored, goes on past errors and prints the errors left, counted by file and by folder.
#   bash build/check.sh            # summary by folder, then by file
#   bash build/check.sh FILE...    # compile only these files (with the built classes), for a quick look
#   CHECK_OUT=DIR bash build/check.sh   # write the classes and errors.txt under DIR (default target/check)
# Kotlin files are compiled first with the Kotlin compiler (Java files given as sources for their
# symbols); Java files then compile against the classes of the last build (target/classes).
set -uo pipefail
cd "$(dirname "$0")/.."
out=${CHECK_OUT:-target/check}
mkdir -p $out
[ -d target/generated-sources/r ] || mvn -q generate-sources
[ -s target/check-cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/check-cp.txt -DincludeScope=compile >/dev/null
cp="target/classes:$(cat target/check-cp.txt)"
R=~/.m2/repository
KV=2.1.0
kcp="$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar:$R/org/jetbrains/annotations/13.0/annotations-13.0.jar"
[ -f "${kcp%%:*}" ] || mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$KV >/dev/null

if [ $# -gt 0 ]; then files=("$@"); else
  mapfile -t files < <(find src/main/java stubs -name '*.java' -o -name '*.kt' 2>/dev/null)
fi
java_files=(); kt_files=(); : > $out/errors.txt
# Kotlin files on the exclusion list (README says why) are left out of the Kotlin run, which yields
# no classes at all while one file has an error; each counts as one error.
for f in "${files[@]}"; do
  if [[ $f == *.kt ]] && grep -qxF "${f#src/main/java/}" build/excluded.txt; then echo "$f" >> $out/errors.txt; continue; fi
  case "$f" in *.kt) kt_files+=("$f");; *.java) java_files+=("$f");; esac
done
# a copy of the generated R classes, taken while no resources.sh run is writing them
rm -rf $out/r && mkdir -p $out/r
( flock 9; cp -r target/generated-sources/r/. $out/r/ ) 9>target/.resources.lock
mapfile -t rfiles < <(find $out/r -name '*.java')

# KT_CLASSES=DIR: take the Kotlin classes of an earlier run from DIR instead of compiling them again
if [ -n "${KT_CLASSES:-}" ]; then rm -rf $out/kotlin-classes; cp -r "$KT_CLASSES" $out/kotlin-classes; kt_files=(); fi
if [ ${#kt_files[@]} -gt 0 ]; then
  if [ $# -gt 0 ]; then alljava=("${java_files[@]}"); else mapfile -t alljava < <(find src/main/java stubs -name "*.java" 2>/dev/null); fi
  java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:warn \
    -cp "$cp" -d $out/kotlin-classes "${kt_files[@]}" "${alljava[@]}" "${rfiles[@]}" 2>&1 \
    | grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error' | sed -E 's/^([^:]+):.*/\1/' >> $out/errors.txt
fi
if [ ${#java_files[@]} -gt 0 ]; then
  rm -rf $out/java-classes && mkdir -p $out/java-classes
  javac -nowarn -Xmaxerrs 100000 -proc:none -d $out/java-classes -cp "$cp:$out/kotlin-classes" \
    -sourcepath "" "${java_files[@]}" "${rfiles[@]}" 2>&1 \
    | grep -E '^[^ ]+\.java:[0-9]+: error' | sed -E 's/^([^:]+):.*/\1/' >> $out/errors.txt
fi
echo "errors by folder:"
sed -E 's|/[^/]+$||' $out/errors.txt | sort | uniq -c | sort -rn
echo "errors by file:"
sort $out/errors.txt | uniq -c | sort -rn
echo "total: $(wc -l < $out/errors.txt) errors in $(sort -u $out/errors.txt | wc -l) files"
