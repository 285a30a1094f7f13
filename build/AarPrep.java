/*
 * AarPrep: the Maven "android resources" step, run by exec-maven-plugin as a
 * single-file Java program (JDK 11+ source launcher: `java AarPrep.java k=v ...`).
 *
 * 1. unzips every *.aar that maven-dependency-plugin:copy-dependencies copied to
 *    aarMain/ and aarTest/ (one folder per AAR under unpackDir/),
 * 2. expands each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs)
 *    or target/test-classes (test AARs), so javac and surefire see them,
 * 3. rewrites aapt2-only syntax in the AAR res/ that Debian's aapt (v1) rejects,
 * 4. runs `aapt package` once: app res + every AAR res (overlays), framework-res
 *    as -I, writing R.java for the app AND every library package (--extra-packages)
 *    and the resource apk that Robolectric loads (binary resources mode).
 *
 * Only java.base is used, so it runs the same on x86_64 and aarch64.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static final Pattern PKG = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
    // aapt2 shorthand that aapt1 does not know: <id name="x"/>  ->  <item type="id" name="x"/>
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");

    /**
     * Arguments are key=value pairs split at the first '=', so a value may itself contain '='. A
     * repeated key keeps its last value.
     */
    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : argv) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarMain = Paths.get(a.get("aarMain")), aarTest = Paths.get(a.get("aarTest"));
        Path unpack = Paths.get(a.get("unpackDir"));
        Path classes = Paths.get(a.get("classesDir")), testClasses = Paths.get(a.get("testClassesDir"));
        Path manifest = Paths.get(a.get("manifest")), appRes = Paths.get(a.get("res"));
        Path assets = Paths.get(a.get("assets"));
        Path gen = Paths.get(a.get("genDir")), apk = Paths.get(a.get("apk"));
        String aapt = a.getOrDefault("aapt", "aapt");
        String framework = a.get("framework");

        long t0 = System.nanoTime();
        // Checked before anything is deleted, so a missing framework-res stops the run with the
        // outputs of the last run untouched.
        if (!Files.isRegularFile(Paths.get(framework)))
            throw new IllegalStateException(framework + " not found: apt-get install aapt android-framework-res");
        String appPkg = readPackage(manifest);
        // Both directories are rebuilt from scratch, so an AAR dropped from the POM leaves no res
        // folder or R.java behind.
        deleteTree(unpack); Files.createDirectories(unpack);
        deleteTree(gen); Files.createDirectories(gen);
        // The class directories are not wiped because javac output lives there. Only the files
        // listed from the last run are removed.
        Files.createDirectories(classes); Files.createDirectories(testClasses);
        // library classes expanded by the previous run are removed first, so that changing an
        // AndroidX version without `mvn clean` leaves no stale classes behind
        Path extractedList = unpack.resolveSibling("aar-extracted-files.txt");
        if (Files.exists(extractedList)) {
            for (String f : Files.readAllLines(extractedList, StandardCharsets.UTF_8)) Files.deleteIfExists(Paths.get(f));
        }

        List<Path> resDirs = new ArrayList<>();
        // Several AARs can share a package. Insertion order keeps --extra-packages the same from
        // run to run.
        Set<String> pkgs = new LinkedHashSet<>();
        int n = 0;
        // Main AARs go to classes and test AARs to test-classes, always main first.
        for (Object[] group : new Object[][] {{aarMain, classes}, {aarTest, testClasses}}) {
            Path src = (Path) group[0]; Path classOut = (Path) group[1];
            if (!Files.isDirectory(src)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(src)) {
                // Sorted so the overlay order, and the jar whose copy of a shared entry is written
                // last, is the same on every machine.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = unpack.resolve(name);
                unzip(aar, dir);
                n++;
                // classes.jar and bundled libs/*.jar onto the classpath
                Path cj = dir.resolve("classes.jar");
                if (Files.isRegularFile(cj)) unzip(cj, classOut, true);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        unzip(j, classOut, true);
                }
                Path mf = dir.resolve("AndroidManifest.xml");
                String pkg = Files.isRegularFile(mf) ? readPackage(mf) : null;
                // A manifest without a package attribute gives null and is skipped. The app's own
                // package is already generated through -M.
                if (pkg != null && !pkg.equals(appPkg)) pkgs.add(pkg);
                Path res = dir.resolve("res");
                // A res folder holding only empty directories is not passed to aapt.
                if (Files.isDirectory(res) && hasFiles(res)) { patchRes(res); resDirs.add(res); }
            }
        }

        // --auto-add-overlay lets the later -S folders add resources that the app res does not
        // define.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
        // first -S wins: app resources override library resources
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt takes extra packages as one colon-separated list.
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Files.createDirectories(apk.getParent());
        // Written before aapt runs, so a failed aapt run still leaves the record that the next run
        // needs for cleanup.
        Files.write(extractedList, EXTRACTED.stream().map(Path::toString).sorted().collect(Collectors.toList()), StandardCharsets.UTF_8);
        System.out.println("[AarPrep] " + n + " AARs unpacked, " + resDirs.size() + " with resources");
        System.out.println("[AarPrep] " + String.join(" ", cmd));
        Process p;
        try {
            // inheritIO sends aapt's messages straight to the Maven log.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run '" + aapt + "': apt-get install aapt android-framework-res", e);
        }
        int rc = p.waitFor();
        // A non-zero exit fails the exec step and so the build.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        System.out.println("[AarPrep] wrote " + apk + " and R.java for " + appPkg + " + " + pkgs.size()
                + " library packages in " + (System.nanoTime() - t0) / 1_000_000 + " ms");
    }

    /**
     * Takes the first package="..." anywhere in the text, or null if there is none.
     */
    static String readPackage(Path manifest) throws IOException {
        Matcher m = PKG.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /**
     * True if a regular file exists at any depth.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /*
     * Framework attributes newer than API 29 (framework-res.apk of Debian's aapt) that AndroidX
     * uses. core >= 1.7.0 declares <attr name="android:lStar"/> (API 31) in the ColorStateListItem
     * styleable and its classes read R.styleable.ColorStateListItem_android_lStar, so the styleable
     * entry is renamed to a library attr "android_lStar": same R field name, aapt1 can link it.
     * Plain uses (android:lStar="..." / <item name="android:lStar">) are dropped: they only
     * matter on API 31+ color state lists.
     */
    static final String[] NEW_FRAMEWORK_ATTRS = {"lStar"};

    static void patchRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path x : xmls) {
            String t = new String(Files.readAllBytes(x), StandardCharsets.UTF_8);
            String u = t;
            // Matches qualified folders too, such as values-v21.
            if (x.getParent().getFileName().toString().startsWith("values")) {
                u = ID_TAG.matcher(u).replaceAll("<item type=\"id\" name=\"$1\"/>");
                for (String attr : NEW_FRAMEWORK_ATTRS) {
                    // Example: <attr name="android:lStar"/> becomes <attr name="android_lStar"
                    // format="float"/>.
                    u = u.replaceAll("<attr\\s+name=\"android:" + attr + "\"\\s*/>",
                            "<attr name=\"android_" + attr + "\" format=\"float\"/>");
                    // Only matches an item whose body is plain text with no nested tags.
                    u = u.replaceAll("<item\\s+name=\"android:" + attr + "\"[^>]*>[^<]*</item>", "");
                }
            } else {
                for (String attr : NEW_FRAMEWORK_ATTRS)
                    u = u.replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", "");
            }
            // Files are rewritten and logged only when a pattern changed them, so a second pass
            // over the same folder writes nothing.
            if (!u.equals(t)) {
                Files.write(x, u.getBytes(StandardCharsets.UTF_8));
                System.out.println("[AarPrep] patched " + res.getParent().getFileName() + "/" + res.relativize(x));
            }
        }
    }

    static void unzip(Path zip, Path dest) throws IOException { unzip(zip, dest, false); }

    /** META-INF/services files written during this run: later ones are appended, earlier runs' are overwritten. */
    static final Set<Path> SERVICES = new HashSet<>();
    /** files expanded into target/classes or target/test-classes (written to aar-extracted-files.txt) */
    static final Set<Path> EXTRACTED = new HashSet<>();

    /** classesOnly: skip jar metadata; META-INF/services files are merged (appended), not overwritten. */
    static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
        // The root is absolute and normalized so the startsWith check compares paths in the same
        // form.
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // These entries exist in every jar. In one shared directory each later jar would
                // overwrite the last, so they are skipped. The suffix test also catches versioned
                // module-info.class copies.
                if (classesOnly && (name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                        || name.endsWith("module-info.class"))) continue;
                Path out = root.resolve(name).normalize();
                // Entries that resolve outside dest, for example through "../", abort the whole
                // unzip.
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + name);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // add() returns false for a file already written in this run, so that file is
                // appended to after a newline. The first write in a run replaces the copy left by
                // an earlier run.
                if (classesOnly && name.startsWith("META-INF/services/") && !SERVICES.add(out)) {
                    Files.write(out, ("\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.APPEND);
                } else {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
                // Only classpath files are recorded, because unpackDir is wiped anyway.
                if (classesOnly) EXTRACTED.add(out);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories. A missing path is a
            // no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
