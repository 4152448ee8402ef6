#!/usr/bin/env python3
"""Copy src/main/java to OUT, less the sources named in build-excludes.txt (one path a line, relative
to src/main/java; a path ending in / leaves out a whole folder; a line "!path" keeps that file or folder
even inside a left-out folder; # starts a comment). Unchanged files
keep their time stamps, and files no longer wanted are removed, so that the compilers see a stable tree.
usage: filter-src.py BASEDIR OUT"""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src", "main", "java")
files, dirs, keep = set(), [], []
for line in open(os.path.join(base, "build-excludes.txt")):
    line = line.split("#", 1)[0].strip()
    if line.startswith("!"):
        keep.append(line[1:])
    elif line:
        (dirs.append(line) if line.endswith("/") else files.add(line))

wanted = set()
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src).replace(os.sep, "/")
        if (rel in files or any(rel.startswith(d) for d in dirs)) and not any(
                rel == k or (k.endswith("/") and rel.startswith(k)) for k in keep):
            continue
        wanted.add(rel)
        s, d = os.path.join(src, rel), os.path.join(out, rel)
        if os.path.exists(d) and os.path.getmtime(d) >= os.path.getmtime(s) and os.path.getsize(d) == os.path.getsize(s):
            continue
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(s, d)
removed = 0
for root, _, names in os.walk(out):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), out).replace(os.sep, "/")
        if rel not in wanted:
            os.remove(os.path.join(root, n)); removed += 1
print(f"filter-src: {len(wanted)} sources kept, {removed} stale removed")
