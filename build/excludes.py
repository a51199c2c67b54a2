#!/usr/bin/env python3
"""Developer tool: finds the main and test sources that do not compile yet (javac, repeated until the
rest compiles) and writes them into pom.xml's compiler <excludes>/<testExcludes>."""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
cp = open('target/cp.txt').read().strip()
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']

def files(root, ext='.java'):
    return [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(ext)]

def rel(path):
    for r in roots + ['src/test/java']:
        if path.startswith(r + '/'):
            return path[len(r) + 1:]
    return path

def compile_loop(srcs, classpath):
    bad = set()
    while True:
        out = tempfile.mkdtemp()
        live = [f for f in srcs if f not in bad]
        lst = os.path.join(out, 'files')
        open(lst, 'w').write('\n'.join(live))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-parameters', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                            '-d', os.path.join(out, 'o'), '-cp', classpath, '@' + lst], capture_output=True, text=True)
        errs = set(m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
        if r.returncode == 0:
            return bad, os.path.join(out, 'o')
        if not errs:
            sys.exit(r.stderr[-3000:])
        bad |= errs
        print(f'{len(bad)} excluded so far', file=sys.stderr)

main_src = [f for r in roots for f in files(r)]
bad, outdir = compile_loop(main_src, 'target/aar-classes:' + cp)
test_src = files('src/test/java') if os.path.isdir('src/test/java') else []
tbad = set()
if test_src:
    tbad, _ = compile_loop(test_src, outdir + ':target/aar-classes:' + cp)
pom = open('pom.xml').read()
def block(tag, names):
    inner = ''.join(f'\n            <exclude>{rel(n)}</exclude>' if tag == 'excludes' else f'\n            <testExclude>{rel(n)}</testExclude>' for n in sorted(names))
    return f'<{tag}>\n            <!-- files not in the build yet: each issue brings its own in -->{inner}\n          </{tag}>'
pom = re.sub(r'<excludes>.*?</excludes>', block('excludes', bad), pom, flags=re.S)
if '<testExcludes>' not in pom:
    pom = pom.replace('</excludes>', '</excludes>\n          <testExcludes></testExcludes>', 1)
pom = re.sub(r'<testExcludes>.*?</testExcludes>', block('testExcludes', tbad), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'main excluded: {len(bad)} of {len(main_src)}; tests excluded: {len(tbad)} of {len(test_src)}')
