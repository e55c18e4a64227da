#!/usr/bin/env bash
# Rewrites build-excludes.txt: compiles everything (main and test), keeps out each file that has a
# compile error, and repeats until the rest compiles. Usage: tools/update-excludes.sh [build dir] [list file]
set -uo pipefail
B=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$B/target-excludes}
OUT=${2:-$B/build-excludes.txt}
list=$(mktemp); : > "$list"
for round in $(seq 1 40); do
  log=$T.log
  mvn -o -B -ntp -q test-compile -Dbuild.dir="$T" -Dbuild.excludes="$list" > "$log" 2>&1 && break
  new=$(grep -oE "^\[ERROR\] $T/build-(test-)?src/[^:]+\.(kt|java)" "$log" | sed -E "s#^\[ERROR\] $T/build-(test-)?src/##" | sort -u)
  if [ -z "$new" ]; then echo "update-excludes: the build fails without a file error, see $log" >&2; exit 1; fi
  echo "round $round: $(echo "$new" | wc -l) more files kept out"
  echo "$new" >> "$list"
done
{ echo "# Files of src/main/java and src/test/java that do not compile yet (tools/update-excludes.sh)."
  sort -u "$list"; } > "$OUT"
echo "update-excludes: $(($(wc -l < "$OUT") - 1)) files kept out, listed in $OUT"
