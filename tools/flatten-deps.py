#!/usr/bin/env python3
"""Compute a flat, Gradle-like ("highest version wins") dependency closure of
Android (AAR) + plain jar artifacts from their POMs on Maven Central, and print
a <dependencies> XML block where every entry has the right <type> (aar/jar) and
an exclusion of *:* (so Maven never walks the Gradle-written POMs itself, which
reference AARs without <type>aar</type> and use hard ranges like [1.7.6]).

usage: flatten-deps.py [--scope test --minus main.txt] g:a:v ... > block.xml
Writes the resolved list (g:a:v:type) to stderr-free file given by --out.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.join(os.path.dirname(os.path.abspath(__file__)), ".pomcache")
# artifacts never wanted (KMP metadata-only, or merged into kotlin-stdlib)
SKIP = {
    "org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common",
    "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
}
# forced versions (group or group:artifact -> version)
FORCE = {}


def fetch(path):
    os.makedirs(CACHE, exist_ok=True)
    f = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(f):
        return open(f, "rb").read() or None
    try:
        data = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except Exception:
        data = b""
    open(f, "wb").write(data)
    return data or None


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = {"alpha": -3, "beta": -2, "rc": -1}
            m = re.match(r"([a-z]+)(\d*)", p.lower())
            if m and m.group(1) in q:
                out.append((1, q[m.group(1)], m.group(2)))
            else:
                out.append((1, 0, p))
    # release > pre-release: a plain version of the same prefix wins
    out.append((1.5, 0, ""))
    return out


def strip(e):
    return e.tag.split("}")[-1]


def kids(e, name):
    return [c for c in e if strip(c) == name] if e is not None else []


def kid(e, name):
    k = kids(e, name)
    return k[0] if k else None


def text(e, name, default=None):
    k = kid(e, name)
    return k.text.strip() if k is not None and k.text else default


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if not data:
        return None
    root = ET.fromstring(data)
    props = {"project.version": v, "project.groupId": g, "version": v}
    parent = kid(root, "parent")
    pdeps = {}
    if parent is not None:
        pg, pa, pv = text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version")
        pp = pom(pg, pa, pv)
        props.update(pp["props"])
        pdeps.update(pp["managed"])
        props["project.parent.version"] = pv
        props["project.version"] = text(root, "version", pv)
    for p in kid(root, "properties") or []:
        props[strip(p)] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    managed = dict(pdeps)
    dm = kid(kid(root, "dependencyManagement"), "dependencies")
    for d in kids(dm, "dependency"):
        mg, ma, mv = sub(text(d, "groupId", "")), sub(text(d, "artifactId", "")), sub(text(d, "version", "") or "")
        managed[(mg, ma)] = mv
    deps = []
    for d in kids(kid(root, "dependencies"), "dependency"):
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        dv = sub(text(d, "version", "") or managed.get((dg, da), ""))
        scope = text(d, "scope", "compile")
        if scope in ("test", "provided", "system", "import") or text(d, "optional", "false") == "true":
            continue
        if text(d, "type", "jar") == "pom":
            continue
        m = re.match(r"^[\[(]([^,\])]*)", dv)  # [1.7.6] or [1.0,2.0) -> lower bound
        if m:
            dv = m.group(1)
        deps.append((dg, da, dv, scope))
    packaging = text(root, "packaging", "jar")
    POMS[key] = {"deps": deps, "props": props, "managed": managed, "packaging": packaging}
    return POMS[key]


def artifact_type(g, a, v):
    p = pom(g, a, v)["packaging"]
    if p == "aar":
        return "aar"
    if p == "pom":
        return "pom"
    # some poms omit packaging for AARs: probe the .jar
    if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar") is None and \
            fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar") is not None:
        return "aar"
    return "jar"


def resolve(roots):
    sel = {}
    for r in roots:
        g, a, v = r.split(":")
        sel[(g, a)] = v
    roots_ga = [tuple(r.split(":")[:2]) for r in roots]
    while True:
        changed = False
        seen, missing = set(), set()
        stack = list(roots_ga)
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            p = pom(ga[0], ga[1], sel[ga])
            if p is None:
                missing.add((ga, sel[ga]))
                continue
            for dg, da, dv, _ in p["deps"]:
                dga = (dg, da)
                if f"{dg}:{da}" in SKIP:
                    continue
                dv = FORCE.get(f"{dg}:{da}", FORCE.get(dg, dv))
                if not dv:
                    continue
                if dga not in sel or vkey(dv) > vkey(sel[dga]):
                    if dga in sel and dga in roots_ga and sel[dga] != dv:
                        print(f"note: {dg}:{da} root {sel[dga]} < requested {dv}", file=sys.stderr)
                    sel[dga] = dv
                    changed = True
                stack.append(dga)
        if not changed:
            if missing:
                raise SystemExit(f"no pom on the repository for: {sorted(missing)}")
            return {ga: sel[ga] for ga in seen}


def main():
    args = sys.argv[1:]
    scope, minus, out = None, set(), None
    while args and args[0].startswith("--"):
        opt = args.pop(0)
        if opt == "--scope":
            scope = args.pop(0)
        elif opt == "--minus":
            minus = {tuple(l.split(":")[:2]) for l in open(args.pop(0)).read().split()}
        elif opt == "--out":
            out = args.pop(0)
        elif opt == "--skip":
            SKIP.add(args.pop(0))
        elif opt == "--force":
            k, v = args.pop(0).split("=")
            FORCE[k] = v
    res = resolve(args)
    lines, xml = [], []
    for (g, a), v in sorted(res.items()):
        if (g, a) in minus:
            continue
        t = artifact_type(g, a, v)
        if t == "pom":
            continue
        lines.append(f"{g}:{a}:{v}:{t}")
        xml.append(
            f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            + (f"<type>{t}</type>" if t != "jar" else "")
            + (f"<scope>{scope}</scope>" if scope else "")
            + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    if out:
        open(out, "w").write("\n".join(lines) + "\n")
    print("\n".join(xml))


if __name__ == "__main__":
    main()
