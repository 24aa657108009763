/*
 * main runs four stages in a fixed order, and that order matters: explode fills resDirs and
 * packages, and aapt reads them, so every AAR is unpacked before aapt runs. TARGET/src and
 * TARGET/generated-sources/r are wiped and rebuilt on every run. TARGET/classes is never cleared,
 * and explode never overwrites a class file already there. The jetified support AAR is produced
 * only when its output file is missing. Every external tool goes through run, so a failing aapt or
 * gcc throws and stops the whole step.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (generate-sources), run in Java's single-file mode:
 * java -cp target/jetifier/* build/Prepare.java BASEDIR TARGET
 * 1. links src/main/java, less the files README.md lists as left out, and stubs/java into TARGET/src;
 * 2. jetifies dagger-android-support and explodes every AAR's classes.jar and libs/*.jar into TARGET/classes;
 * 3. runs aapt over the manifest, src/main/res and the AARs' res: R.java for the app and each library
 *    package into TARGET/generated-sources/r (less the app's Manifest.java, which the first commit holds),
 *    and the resource apk that Robolectric loads through test_config.properties;
 * 4. builds each stubs/native/NAME.c into TARGET/native/libNAME.so.
 */
public class Prepare {
    /**
     * Passed to aapt with -I, so the framework's resources can be referenced but are not packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The app's own package is treated apart from the others: aapt leaves it out of
     * --extra-packages, its Manifest.java is deleted after aapt runs, and it is written as
     * android_custom_package.
     */
    static final String PACKAGE = "com.renvanex.aq.mobilecenter";

    public static void main(String[] a) throws Exception {
        // Both paths are made absolute because link points each symlink at the absolute source
        // path; a relative link would resolve against the link's own directory and dangle.
        Path base = Paths.get(a[0]).toAbsolutePath(), target = Paths.get(a[1]).toAbsolutePath();
        Path src = target.resolve("src");
        // Clearing src first means a file deleted from the sources, or newly listed in README,
        // leaves no stale link behind.
        deleteTree(src);
        Set<String> left = leftOut(base.resolve("README.md"));
        link(base.resolve("src/main/java"), src, left);
        // This runs second, and link deletes any existing target, so a stub at the same relative
        // path replaces the real source's link.
        link(base.resolve("stubs/java"), src, Collections.emptySet());

        Path aars = target.resolve("aar"), classes = target.resolve("classes");
        Path jetified = target.resolve("jetifier/jetified");
        Files.createDirectories(jetified);
        Path support = target.resolve("jetifier/dagger-android-support-2.16.aar");
        Path supportOut = jetified.resolve("dagger-android-support-2.16.aar");
        // The jetified AAR is cached: it is regenerated only when its output is missing, so a
        // changed input needs that file deleted by hand.
        if (!Files.exists(supportOut))
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, false, false, false, null)
                    .transform2(Collections.singleton(new FileMapping(support.toFile(), supportOut.toFile())), false, false);
        List<Path> all = new ArrayList<>();
        // Sorting makes the order repeatable, and the order decides duplicates: explode keeps the
        // first copy of a class, so an earlier AAR wins. Files.list throws if TARGET/aar does not
        // exist.
        try (Stream<Path> s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(all::add); }
        // Added after the sorted AARs, so its classes lose to any same-named class from them.
        all.add(supportOut);
        Path resRoot = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        for (Path aar : all) explode(aar, classes, resRoot, resDirs, packages);

        aapt(base, target, resDirs, packages);
        natives(base.resolve("stubs/native"), target.resolve("native"));
    }

    /** The paths of README.md's section "Left out of the build": lines "- `path`...". */
    static Set<String> leftOut(Path readme) throws IOException {
        Set<String> out = new HashSet<>();
        // A missing README leaves nothing out.
        if (!Files.exists(readme)) return out;
        boolean in = false;
        Pattern item = Pattern.compile("^- `([^`]+)`");
        for (String l : Files.readAllLines(readme)) {
            // Every "## " heading resets the flag, so only lines between "## Left out of the
            // build" and the next heading count.
            if (l.startsWith("## ")) in = l.startsWith("## Left out of the build");
            Matcher m = item.matcher(l);
            // Example: "- `foo/Bar.java` not built" yields "foo/Bar.java". The path must be
            // relative to src/main/java and use the platform separator, because link compares it
            // against relativize().toString().
            if (in && m.find()) out.add(m.group(1));
        }
        return out;
    }

    static void link(Path from, Path to, Set<String> skip) throws IOException {
        // A missing source tree is silently skipped, so stubs/java is optional.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(p).toString();
                if (skip.contains(rel)) continue;
                Path t = to.resolve(rel);
                Files.createDirectories(t.getParent());
                // A symlink cannot be created over an existing file, so any earlier link at this
                // spot is removed first.
                Files.deleteIfExists(t);
                Files.createSymbolicLink(t, p);
            }
        }
    }

    static void explode(Path aar, Path classes, Path resRoot, List<String> resDirs, List<String> packages) throws IOException {
        // Example: "foo-1.0.aar" becomes "foo-1.0", the folder under aar-res that holds this AAR's
        // resources.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path res = resRoot.resolve(name);
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path t = classes.resolve(c.getName()).normalize();
                            // Skips entries whose normalized path would land outside classes. It
                            // also skips files that already exist, which makes the first AAR win
                            // and keeps class files from earlier runs.
                            if (!t.startsWith(classes) || Files.exists(t)) continue;
                            Files.createDirectories(t.getParent());
                            // Copies only the current jar entry, since ZipInputStream reads stop
                            // at the end of that entry.
                            Files.copy(jar, t);
                        }
                    }
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    // n keeps its "res/" prefix, so files land under aar-res/NAME/res, the
                    // directory checked below.
                    Path t = res.resolve(n).normalize();
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                } else if (n.equals("AndroidManifest.xml")) {
                    // Read as plain text, and the first package="..." attribute found is taken as
                    // the library package.
                    String m = new String(z.getInputStream(e).readAllBytes(), "UTF-8");
                    Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (p.find()) pkg = p.group(1);
                }
            }
        }
        // A library's res directory and its package are added together, and only when both exist.
        // A library with no resources, or with no package found, gets no R class.
        if (Files.isDirectory(res.resolve("res")) && pkg != null) {
            resDirs.add(res.resolve("res").toString());
            packages.add(pkg);
        }
    }

    static void aapt(Path base, Path target, List<String> resDirs, List<String> packages) throws Exception {
        Path out = target.resolve("res-config"), apk = out.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/r");
        // Clearing the generated folder drops the R classes of libraries that are no longer
        // present.
        deleteTree(gen);
        Files.createDirectories(gen);
        // The folder test_config.properties is written to at the end.
        Files.createDirectories(out.resolve("com/android/tools"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");
        // -m makes aapt write R.java into package folders under -J, and -f overwrites an existing
        // apk. --auto-add-overlay lets the extra -S directories add new resources rather than only
        // override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // Example: packages ["a.b", PACKAGE, "a.b", "c.d"] give "a.b:c.d". Duplicates and the app
        // package are dropped, and the flag is left off when nothing remains.
        String extra = packages.stream().filter(p -> !p.equals(PACKAGE)).distinct().collect(Collectors.joining(":"));
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", extra));
        run(cmd);
        // The app's Manifest.java is deleted so that only the committed copy exists.
        Files.deleteIfExists(gen.resolve(PACKAGE.replace('.', '/') + "/Manifest.java"));
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        if (Files.isDirectory(assets)) p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_custom_package", PACKAGE);
        // Properties.store escapes values, so paths containing ':' or '\' are written in
        // properties syntax.
        try (Writer w = Files.newBufferedWriter(out.resolve("com/android/tools/test_config.properties"))) { p.store(w, null); }
    }

    static void natives(Path dir, Path out) throws Exception {
        if (!Files.isDirectory(dir)) return;
        Files.createDirectories(out);
        // The JDK running this step supplies jni.h. The include/linux folder means this only
        // builds against a Linux JDK layout.
        Path jdk = Paths.get(System.getProperty("java.home"));
        try (Stream<Path> s = Files.list(dir)) {
            for (Path c : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".c")).sorted()::iterator) {
                // Example: stubs/native/foo.c becomes native/libfoo.so.
                String name = c.getFileName().toString().replaceFirst("\\.c$", "");
                run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I", jdk.resolve("include").toString(),
                        "-I", jdk.resolve("include/linux").toString(), "-o", out.resolve("lib" + name + ".so").toString(), c.toString()));
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output straight to this build's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted. Files.walk does not follow symlinks here, so deleting src removes the
            // links and not the sources they point to.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
