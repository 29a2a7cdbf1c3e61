#!/usr/bin/env python3
# Regenerates README.md's "Files not built yet" section from the pom's NOT BUILT list.
import re, os, sys
root = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
os.chdir(root)
pom = open('pom.xml').read()
a = pom.index('<!-- BEGIN NOT BUILT -->'); b = pom.index('<!-- END NOT BUILT -->')
excl = re.findall(r'<exclude>([^<]*)</exclude>', pom[a:b])
def exists(fqn):
    parts = fqn.split('.')
    if parts[-1] == 'R' and os.path.exists('target/generated-sources/r/' + '/'.join(parts) + '.java'): return True
    for i in range(len(parts), 0, -1):
        p = '/'.join(parts[:i])
        for base in ('src/main/java', 'stubs'):
            for ext in ('.kt', '.java'):
                if os.path.exists(f'{base}/{p}{ext}'): return True
    return False
missing_by_file = {}
for line in open('../shared/map/missing-classes.tsv'):
    c = line.rstrip('\n').split('\t')
    if c[0] == 'fqn' or len(c) < 11: continue
    if exists(c[0]): continue
    for f in c[10].split(','):
        missing_by_file.setdefault(f, []).append(c[0])
excl_set = set(excl)
out = []
for f in excl:
    m = missing_by_file.get(f)
    if m:
        why = 'needs the missing ' + ', '.join(sorted(m)[:4]) + (' and more' if len(m) > 4 else '')
    else:
        why = 'uses code that is not built yet, or does not compile against it as written'
    out.append(f'- `{f}`: {why}')
s = open('README.md').read()
a = s.index('<!-- BEGIN NOT BUILT -->') + len('<!-- BEGIN NOT BUILT -->\n'); b = s.index('<!-- END NOT BUILT -->')
s = s[:a] + f'{len(excl)} files.\n\n' + '\n'.join(out) + '\n' + s[b:]
open('README.md', 'w').write(s)
