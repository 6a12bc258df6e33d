#!/bin/bash
# Usage: tools/build-list.sh [root] [candidates file, default all sources]: adds the candidates to build.list, compiles from clean with Maven, drops files with errors until green.
root=${1:-$PWD}; cd "$root" || exit 1
T=$(mktemp -d); trap 'rm -rf "$T"' EXIT
cp build.list "$T/start"
if [ -n "$2" ]; then
  cp "$2" "$T/cand"
else
  (cd src/main/java && find . \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') > "$T/cand"
fi
# tools/build-list.skip: sources never to add (a line each, # starts a comment), e.g. copies of served library classes
grep -v '^#' tools/build-list.skip 2>/dev/null | sed 's/[[:space:]]*#.*//; /^$/d' > "$T/skip"
cat build.list "$T/cand" | grep -vxF -f "$T/skip" | sort -u > "$T/b" && mv "$T/b" build.list
log=$T/log
for i in $(seq 1 30); do
  mvn -q -B clean compile > "$log" 2>&1; rc=$?
  grep -E '^\[ERROR\] .*/target/build-src/.*\.(kt|java):' "$log" | sed -E 's|^\[ERROR\] .*/target/build-src/||; s/:\[?[0-9]+.*//' | sort -u > "$T/bad"
  n=$(wc -l < "$T/bad")
  echo "iter $i rc=$rc: $(wc -l < build.list) files, $n with errors"
  [ $rc = 0 ] && break
  [ "$n" = 0 ] && { echo "build fails outside the listed sources:"; grep ERROR "$log" | head -30; break; }
  grep -vxF -f "$T/bad" build.list > "$T/b"
  cmp -s "$T/b" build.list && { echo "the files with errors come in through a pattern of build.list:"; head -30 "$T/bad"; break; }
  mv "$T/b" build.list
done
echo "in build now: $(wc -l < build.list) (was $(wc -l < "$T/start"))"
