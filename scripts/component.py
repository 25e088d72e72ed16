#!/usr/bin/env python3
"""Keeps the application component to the classes that are built: in the copy of the sources that the build
compiles (target/src-main), drops from di/AppComponent.java and di/component/DaggerAppComponent.java each inject
overload whose target class is not in the copy (a file on left-out.txt, or one that has no file yet), with its
import. The sources under src/main/java stay whole; an overload comes back as soon as its class is built."""
import os
import re
import sys

src = sys.argv[1]
pkg = 'it/melvaro/moonshotdev/'
iface = os.path.join(src, pkg, 'di/AppComponent.java')
impl = os.path.join(src, pkg, 'di/component/DaggerAppComponent.java')


def built(name):
    path = os.path.join(src, name.replace('.', '/'))
    return os.path.exists(path + '.java') or os.path.exists(path + '.kt')


if os.path.exists(iface):
    text = open(iface).read()
    imports = dict((m.group(2), m.group(1)) for m in re.finditer(r'^import ((?:\w+\.)+(\w+));$', text, re.M))
    code = open(impl).read() if os.path.exists(impl) else ''
    # a target whose inject body calls a class that is not built (its field setters) waits with it
    waiting = set(m.group(1) for m in re.finditer(r'public void inject\(([\w.]+) instance\) \{\n((?:    .*\n)*)  \}', code)
                  if not all(built(c) for c in re.findall(r'(it\.melvaro\.[\w.]*?\.[A-Z]\w*)\.', m.group(2))))
    dropped = set()
    for m in re.finditer(r'^\s*void inject\(([\w.]+) \w+\);\n', text, re.M):
        name = imports.get(m.group(1), m.group(1))
        if name.startswith('it.melvaro.') and (not built(name) or name in waiting):
            dropped.add(name)
            text = text.replace(m.group(0), '', 1)
    for name in dropped:
        text = re.sub(r'^import %s;\n' % re.escape(name), '', text, flags=re.M)
    open(iface, 'w').write(text)
    if code:
        for name in dropped:
            code = re.sub(r'\n  @Override\n  public void inject\(%s instance\) \{\n(?:    .*\n)*  \}\n' % re.escape(name), '\n', code)
        open(impl, 'w').write(code)
    print('component: %d inject targets not built yet' % len(dropped))
