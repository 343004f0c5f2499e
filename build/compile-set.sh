#!/usr/bin/env bash
# Rewrites build/excluded.txt to the largest set of files that compile together: starts from the
# files that show no error of their own in the whole-tree check, then drops, round by round, those
# that fail without the others, and lists everything else under src/main/java and stubs/.
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/compile-set
mkdir -p $out
bash build/check.sh > $out/whole-tree.txt 2>&1
tail -1 $out/whole-tree.txt
find src/main/java stubs -name '*.java' -o -name '*.kt' | sort > $out/all.txt
sort -u target/check/errors.txt | comm -23 $out/all.txt - > $out/set.txt
for round in $(seq 1 20); do
  mapfile -t files < $out/set.txt
  CHECK_OUT=$out/check bash build/check.sh "${files[@]}" > /dev/null 2>&1
  failing=$(sort -u $out/check/errors.txt | wc -l)
  echo "round $round: ${#files[@]} files, $failing failing"
  [ "$failing" = 0 ] && break
  sort -u $out/check/errors.txt | comm -23 $out/set.txt - > $out/next.txt && mv $out/next.txt $out/set.txt
done
{
  head -2 build/excluded.txt
  comm -23 $out/all.txt $out/set.txt | sed 's|^src/main/java/||'
} > $out/excluded.txt
mv $out/excluded.txt build/excluded.txt
