#!/bin/bash
# Usage: tools/tryall.sh [dir] [prefix...] -- takes the given path prefixes (all files when none) out of the pom's
# NOT BUILT list, then runs fixpoint.sh, which puts back each file that still does not compile.
d="${1:-$(dirname "$0")/..}"; shift
cd "$d" && python3 - "$@" <<'PY'
import re, sys
pre = sys.argv[1:]
s = open('pom.xml').read()
a = s.index('<!-- BEGIN NOT BUILT -->') + len('<!-- BEGIN NOT BUILT -->\n'); b = s.index('<!-- END NOT BUILT -->')
cur = re.findall(r'<exclude>([^<]*)</exclude>', s[a:b])
keep = [f for f in cur if pre and not any(f.startswith(p) for p in pre)]
print(f"tryall: {len(cur) - len(keep)} file(s) taken out of NOT BUILT")
s = s[:a] + ''.join('<exclude>%s</exclude>\n' % f for f in keep) + s[b:]
open('pom.xml', 'w').write(s)
PY
exec "$(dirname "$0")/fixpoint.sh" "$d"
