#!/bin/bash
# Usage: [FP_NEW_OK=1] tools/fixpoint.sh [dir]  -- compiles; every first-commit file with a compile error is added to the
# pom's NOT BUILT list; repeats until the build compiles. Prints the files added.
cd "${1:-$(dirname "$0")/..}" && mkdir -p target
git ls-tree -r --name-only "$(git rev-list --max-parents=0 HEAD | tail -1)" | sed -n 's#^src/main/java/##p' > target/first-commit-files.txt
for i in $(seq 1 30); do
  rm -rf target/classes target/test-classes
  mvn -B -o -Dstyle.color=never compile > target/fixpoint.log 2>&1
  if grep -q "BUILD SUCCESS" target/fixpoint.log; then echo "fixpoint: compiles after $i round(s)"; exit 0; fi
  grep -E '^\[ERROR\]' target/fixpoint.log | grep -oE 'target/selected-src/[^:]+\.(kt|java)' | sed 's#target/selected-src/##' | sort -u > target/fp-bad
  : > target/fp-add
  while read -r f; do
    if grep -qxF "$f" target/first-commit-files.txt; then echo "$f" >> target/fp-add; elif [ -n "$FP_NEW_OK" ]; then echo "fixpoint: NEW FILE LEFT OUT (fix it): $f"; echo "$f" >> target/fp-add; else echo "fixpoint: error in non-first-commit file $f" >&2; fi
  done < target/fp-bad
  if [ ! -s target/fp-add ]; then echo "fixpoint: errors outside first-commit files:"; grep -E '^\[ERROR\] (file|/)' target/fixpoint.log | head -30; exit 1; fi
  echo "round $i: $(wc -l < target/fp-add) file(s) excluded"
  python3 - <<'PY'
import re
s=open('pom.xml').read()
a=s.index('<!-- BEGIN NOT BUILT -->')+len('<!-- BEGIN NOT BUILT -->\n'); b=s.index('<!-- END NOT BUILT -->')
cur=set(re.findall(r'<exclude>([^<]*)</exclude>', s[a:b]))
cur|=set(l.strip() for l in open('target/fp-add') if l.strip())
s=s[:a]+''.join('<exclude>%s</exclude>\n'%f for f in sorted(cur))+s[b:]
open('pom.xml','w').write(s)
PY
done
echo "fixpoint: gave up"; exit 1
