#!/usr/bin/env python3
"""Resolve the Android (AAR) dependency graph the way Gradle would, and write it
as a flat, fully pinned <dependency> list into android-libs/pom.xml.

Why: the POMs of AndroidX / Google libraries name their AAR dependencies without
<type>aar</type>, so Maven looks for a .jar that does not exist and fails; and
Maven picks "nearest" versions where the libraries expect Gradle's "highest".

Input : android-libs/deps.txt  lines  "g:a:v"  (a root), "pin g:a:v" (force), or
        "bom g:a:v" (a BOM: its versions count as Gradle platform constraints, i.e.
        "at least this version" for the artifacts that are in the graph)
Output: the part of android-libs/pom.xml between the GENERATED markers.
POMs are fetched with mvn (dependency:get), i.e. from Maven Central only.
Run it by hand when deps.txt changes; the build itself never runs it.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIBS = os.path.join(ROOT, "android-libs")
REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    """Rough Maven ComparableVersion."""
    order = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3,
             "rc": 4, "cr": 4, "snapshot": 5, "": 6, "ga": 6, "final": 6, "sp": 7}
    out = []
    for part in re.split(r"[.\-]", v.lower()):
        for tok in re.findall(r"\d+|[a-z]+", part) or ["0"]:
            out.append((1, int(tok), "") if tok.isdigit() else (0, order.get(tok, 0), tok))
    while out and out[-1] == (1, 0, ""):
        out.pop()
    return out


def vmax(vs):
    return max(vs, key=lambda v: [(t[0], t[1], t[2]) for t in vkey(v)] + [(1, -1, "")])


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    """Download POMs with Maven, one JVM for the whole batch."""
    gavs = sorted(set(gavs))
    if not gavs:
        return
    print(f"  fetching {len(gavs)} POMs", file=sys.stderr)
    d = tempfile.mkdtemp()
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    open(os.path.join(d, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def text(el, tag):
    e = el.find(NS + tag)
    return (e.text or "").strip() if e is not None else ""


class Missing(Exception):
    pass


_cache = {}


def parse(g, a, v):
    """Effective model of a POM: properties and dependencyManagement inherited from
    parents, imported BOMs expanded. Raises Missing(gav) if a POM is not local yet."""
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        raise Missing(key)
    t = ET.parse(path).getroot()
    par = t.find(NS + "parent")
    base = None
    if par is not None:
        base = parse(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))
    props = dict(base["props"]) if base else {}
    pe = t.find(NS + "properties")
    if pe is not None:
        for p in pe:
            if isinstance(p.tag, str):
                props[p.tag.replace(NS, "")] = (p.text or "").strip()
    props.update({"project.version": v, "pom.version": v, "version": v, "project.groupId": g,
                  "project.artifactId": a})
    if par is not None:
        props["project.parent.version"] = text(par, "version")
        props["project.parent.groupId"] = text(par, "groupId")

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    def deps(parent):
        out = []
        if parent is None:
            return out
        for d in parent.findall(NS + "dependency"):
            out.append(dict(g=sub(text(d, "groupId")), a=sub(text(d, "artifactId")),
                            v=sub(text(d, "version")), scope=text(d, "scope") or "",
                            type=text(d, "type") or "jar", optional=text(d, "optional") == "true"))
        return out

    managed = dict(base["managed"]) if base else {}
    dm = t.find(NS + "dependencyManagement")
    for d in deps(dm.find(NS + "dependencies") if dm is not None else None):
        if d["scope"] == "import" and d["type"] == "pom":
            for k, mv in parse(d["g"], d["a"], d["v"])["managed"].items():
                managed.setdefault(k, mv)
        else:
            managed[(d["g"], d["a"])] = d
    own = deps(t.find(NS + "dependencies"))
    inherited = [d for d in (base["deps"] if base else []) if (d["g"], d["a"]) not in {(o["g"], o["a"]) for o in own}]
    alldeps = []
    for d in own + inherited:
        m = managed.get((d["g"], d["a"]))
        if m:
            d = dict(d)
            d["v"] = d["v"] or m["v"]
            d["scope"] = d["scope"] or m["scope"]
        d["scope"] = d["scope"] or "compile"
        alldeps.append(d)
    res = dict(packaging=text(t, "packaging") or "jar", has_parent=par is not None,
               props=props, managed=managed, deps=alldeps,
               gradle="published-with-gradle-metadata" in open(path).read())
    _cache[key] = res
    return res


def clean(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)  # strict [x]
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),.*", v)  # a range: take its lower bound
    if m:
        return m.group(1) or None
    return v or None


def main():
    roots, pins, boms = [], {}, []
    for line in open(os.path.join(LIBS, "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("bom "):
            boms.append(tuple(line[4:].strip().split(":")))
            continue
        if line.startswith("pin "):
            g, a, v = line[4:].strip().split(":")
            pins[(g, a)] = v
        else:
            g, a, v = line.split(":")
            roots.append(((g, a), v))
    sel = {}
    missing_forever = set()
    for rnd in range(60):
        req, cons = defaultdict(set), defaultdict(set)
        for ga, v in roots:
            req[ga].add(v)
        reach, todo, need, info = set(), [ga for ga, _ in roots], set(), {}
        for b in boms:
            try:
                for bga, d in parse(*b)["managed"].items():
                    dv = clean(d["v"])
                    if dv:
                        cons[bga].add(dv)
            except Missing as e:
                need.add(e.args[0])
        while todo:
            ga = todo.pop()
            if ga in reach:
                continue
            reach.add(ga)
            v = pins.get(ga) or sel.get(ga) or vmax(req[ga])
            sel.setdefault(ga, v)
            try:
                pom = parse(*ga, v)
            except Missing as e:
                need.add(e.args[0])
                continue
            info[ga] = pom
            for d in pom["deps"]:
                if d["scope"] not in ("compile", "runtime") or d["optional"]:
                    continue
                dv = clean(d["v"])
                dga = (d["g"], d["a"])
                if dv:
                    req[dga].add(dv)
                todo.append(dga)
            # Gradle publishes version constraints as <dependencyManagement>: treat them as
            # "if present, at least this version" (Maven parents' management is not that).
            for d in (pom["managed"].values() if pom["gradle"] else ()):
                dv = clean(d["v"])
                if dv:
                    cons[(d["g"], d["a"])].add(dv)
        need -= missing_forever
        if need:
            fetch(need)
            for gav in need:
                if not os.path.exists(pom_path(*gav)):
                    missing_forever.add(gav)
            if any(os.path.exists(pom_path(*gav)) for gav in need):
                continue
        new = {}
        for ga in reach:
            vs = set(req[ga]) | set(cons.get(ga, ()))
            new[ga] = pins.get(ga) or (vmax(vs) if vs else sel[ga])
        if all(sel.get(ga) == new[ga] for ga in reach) and not (need - missing_forever):
            sel = {ga: new[ga] for ga in reach}
            break
        sel = {ga: new[ga] for ga in reach}
    else:
        sys.exit("did not converge")

    def ok(g, a, v):
        try:
            parse(g, a, v)
            return True
        except Missing:
            return False
    bad = sorted(f"{g}:{a}:{v}" for (g, a), v in sel.items() if not ok(g, a, v))
    if bad:
        print("NOT SERVED (pin another version in deps.txt):\n  " + "\n  ".join(bad), file=sys.stderr)
        for b in bad:
            g, a, v = b.split(":")
            alts = sorted(req[(g, a)] | set(cons.get((g, a), ())), key=lambda x: vkey(x))
            print(f"  {b} requested as {alts}", file=sys.stderr)
        sys.exit(1)

    lines = []
    for (g, a) in sorted(sel):
        v = sel[(g, a)]
        pom = parse(g, a, v)
        kind = pom["packaging"]
        if kind == "pom":
            continue
        typ = "aar" if kind == "aar" else "jar"
        # KMP root modules (e.g. androidx.compose.runtime:runtime) hold no classes:
        # their .aar is empty, their .jar is Kotlin metadata. Skip them, keep their -android deps.
        if any(d["a"] == a + "-android" and d["g"] == g for d in pom["deps"]):
            lines.append(f"      <!-- {g}:{a}:{v} is a KMP root module: skipped, see {a}-android -->")
            continue
        excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        t = "<type>aar</type>" if typ == "aar" else ""
        lines.append(f"      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                     f"<version>{v}</version>{t}{excl}</dependency>")
    pomfile = os.path.join(LIBS, "pom.xml")
    s = open(pomfile).read()
    begin, end = "<!-- BEGIN GENERATED by tools/resolve-android-deps.py -->", "<!-- END GENERATED -->"
    i, j = s.index(begin) + len(begin), s.index(end)
    s = s[:i] + "\n" + "\n".join(lines) + "\n      " + s[j:]
    open(pomfile, "w").write(s)
    n_aar = sum("<type>aar</type>" in l for l in lines)
    print(f"wrote {len(lines)} entries ({n_aar} AARs) into {pomfile}", file=sys.stderr)


if __name__ == "__main__":
    main()
