#!/usr/bin/env python3
"""Recomputes left-out.txt: starting from every source under src/main/java and src/test/java (paths relative to
those folders), compiles (mvn test-compile) and leaves out each file the compilers report errors in, until the rest
compiles. Run from the repo root."""
import re, subprocess, sys
files = subprocess.run(['git', 'ls-files', '--cached', '--others', '--exclude-standard', 'src/main/java/', 'src/test/java/'],
                       capture_output=True, text=True).stdout.split()
allf = sorted(f[len('src/main/java/'):] for f in files if f.endswith(('.java', '.kt')))
where = {f[len('src/main/java/'):]: f for f in files}
start = sys.argv[1] if len(sys.argv) > 1 else None
out = set(open(start).read().split()) if start else set()
err = re.compile(r'target/src-(?:main|test)/(\S+?\.(?:java|kt))')
for round in range(60):
    open('left-out.txt', 'w').write(''.join(f + '\n' for f in allf if f in out))
    subprocess.run(['rm', '-rf', 'target/classes'])  # no class of an earlier round may stand in
    r = subprocess.run(['mvn', '-q', '-o', '-B', 'test-compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('/tmp/leftout-last.log', 'w').write(log)
    if r.returncode == 0:
        print(f'compiles: {len(allf) - len(out)} of {len(allf)} sources built')
        break
    bad = {m.group(1) for m in err.finditer(log)}
    # javac stops at the first class file it cannot read: leave out every file that names that class.
    for m in re.finditer(r'cannot access ([\w.]+)', log):
        name = m.group(1).split('.')[-1]
        bad |= {f for f in allf if f not in out and re.search(r'\b%s\b' % name, open(where[f]).read())}
    bad -= out
    print(f'round {round}: {len(bad)} more left out', flush=True)
    if not bad:
        sys.exit('build fails without naming a first-commit source: see /tmp/leftout-last.log')
    out |= bad
