/*
 * Turns the Android library archives (AARs) that Maven resolved into inputs that javac, aapt and
 * Robolectric can use. main first copies class files out of every test-only and main AAR, then
 * orders the main AARs through visit so that a library comes before the libraries its POM names.
 * Each main AAR is then unzipped into a fresh work directory, its res/ is rewritten by patchRes
 * and its assets are merged without overwriting. All of this feeds a single aapt command, which
 * has one -S per library and lists in --extra-packages every library package that has resources.
 * The work directory is deleted at the start of each run, so nothing from an earlier run is
 * carried over.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a JDK single-file program. Maven puts no AAR on a class path and
 * AAPT1 cannot read every resource written for aapt2, so this:
 * 1. unzips each AAR's classes.jar and libs/*.jar into a classes directory (main AARs into target/classes,
 *    test-only AARs into target/test-classes);
 * 2. copies each main AAR's res/ into target/aar-res, patched for AAPT1, and merges the assets;
 * 3. runs aapt to write R.java for com.altavan and every library package, and the resources apk for Robolectric.
 * Args: localRepo aarDir testAarDir classesDir testClassesDir workDir genDir apkOut
 */
public class PrepareAars {
    /**
     * The arguments are read by position, so fewer than eight end in an
     * ArrayIndexOutOfBoundsException before any file is touched.
     */
    public static void main(String[] a) throws Exception {
        Path repo = Paths.get(a[0]), aars = Paths.get(a[1]), testAars = Paths.get(a[2]);
        Path classes = Paths.get(a[3]), testClasses = Paths.get(a[4]);
        Path work = Paths.get(a[5]), gen = Paths.get(a[6]), apk = Paths.get(a[7]);
        // Test-only AARs give nothing but class files; their resources and assets never reach
        // aapt.
        for (Path p : list(testAars)) unpackClasses(p, testClasses);
        List<Path> main = list(aars);
        Map<String, Path> byArtifact = new LinkedHashMap<>();
        for (Path p : main) {
            unpackClasses(p, classes);
            // The key is the directory two levels above the file, which is the artifactId in a
            // Maven layout: for aars/com/x/banner/1.2/banner-1.2.aar it is "banner". A second AAR
            // with the same artifactId replaces the first one's path but keeps its place in the
            // map.
            byArtifact.put(p.getParent().getParent().getFileName().toString(), p);
        }
        // dependents before their dependencies: the first -S wins on a duplicate resource
        List<String> order = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // visit appends an artifact only after its dependencies, so if A depends on B the order is
        // [B, A]. Reversing it gives [A, B], which puts A's -S ahead of B's; the app's own
        // src/main/res is always the first -S.
        for (String art : byArtifact.keySet()) visit(art, byArtifact, repo, aars, seen, order);
        Collections.reverse(order);
        // Without this, directories unzipped for AARs that are no longer resolved would stay in
        // place, along with their assets.
        deleteTree(work);
        Path assets = Files.createDirectories(work.resolve("assets"));
        // The app's assets are copied first and library assets never replace an existing file, so
        // the app wins over every library, and a dependent wins over its dependencies.
        copyTree(Paths.get("src/main/assets"), assets);
        // -m puts R.java under package directories in the -J output, and --auto-add-overlay lets a
        // later -S add resources that the earlier ones do not have.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        for (String art : order) {
            Path dir = work.resolve("aar").resolve(art);
            unzip(byArtifact.get(art), dir);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Only the unzipped copy under the work directory is rewritten; the AAR itself is
                // left unchanged.
                patchRes(res);
                cmd.add("-S");
                cmd.add(res.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // An empty R.txt means the library declares no resources, so no R class is requested
            // for its package. The package is taken from the first package="..." in its manifest.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
            Path libAssets = dir.resolve("assets");
            if (Files.isDirectory(libAssets)) copyTreeNoReplace(libAssets, assets);
        }
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "-F", apk.toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes the packages as one colon-separated list and writes an R.java for each of
            // them, using the same ids.
            cmd.add(String.join(":", packages));
        }
        // Error output is merged into the normal output and read to the end before waitFor, so
        // aapt cannot stall with a full pipe that nobody reads.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes());
        int rc = pr.waitFor();
        for (String line : out.split("\n")) {
            // After a success, only lines containing "ERROR" or "rror:" (which covers "error:" and
            // "Error:") are printed; after a failure, every non-blank line is.
            if (!line.isBlank() && (rc != 0 || line.contains("ERROR") || line.contains("rror:"))) System.out.println(line);
        }
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    static void visit(String art, Map<String, Path> all, Path repo, Path aars, Set<String> seen, List<String> order) throws IOException {
        // The artifact is marked as seen before the recursion, so a cycle or a repeated dependency
        // stops here.
        if (!seen.add(art)) return;
        Path aar = all.get(art);
        // The AAR's path relative to aarDir is reused inside the local repository, so
        // aars/com/x/b/1.0/b-1.0.aar maps to repo/com/x/b/1.0/b-1.0.pom. An artifact without a POM
        // is simply placed with no dependencies.
        Path pom = repo.resolve(aars.relativize(aar).toString().replaceAll("\\.aar$", ".pom"));
        if (Files.exists(pom)) {
            // Every artifactId in the POM is matched without its groupId, including the POM's own,
            // which is already in seen and returns at once.
            Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(Files.readString(pom));
            while (m.find()) if (all.containsKey(m.group(1))) visit(m.group(1), all, repo, aars, seen, order);
        }
        order.add(art);
    }

    /** AAPT1 rejects a few forms that aapt2 takes; rewrite them in the copied library resources. */
    static void patchRes(Path res) throws IOException {
        // Only .xml files are changed. Files in values* directories get the rewrites below, and
        // all other XML gets its id references turned into declarations.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f), o = t;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // A format is removed from an attr that redeclares an android: attribute,
                    // whichever of the two comes first. For example, <attr name="android:textSize"
                    // format="dimension"/> becomes <attr name="android:textSize"/>.
                    t = t.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", "$1")
                            .replaceAll("<attr format=\"[^\"]+\" (name=\"android:[^\"]+\")", "<attr $1");
                    // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen>
                    // becomes <item type="dimen" format="fraction" name="w">50%</item>.
                    t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2%</item>");
                } else {
                    // "@id/foo" becomes "@+id/foo", so an id that is only referenced is also
                    // declared at that point.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // Files that need no change are not written again.
                if (!t.equals(o)) Files.writeString(f, t);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory gives an empty list. Otherwise the walk goes through subdirectories,
        // and sorting makes the unpack order the same on every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackClasses(Path aar, Path out) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // The matching jars, classes.jar and any .jar under libs/ at any depth, are read
                // as nested zip streams straight out of the AAR.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        extract(in, out, true);
                    }
                }
            }
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            extract(in, out, false);
        }
    }

    static void extract(ZipInputStream in, Path out, boolean classesOnly) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // In classes mode only .class files outside META-INF/ are kept; a full unzip keeps
            // every file.
            if (e.isDirectory() || (classesOnly && (e.getName().startsWith("META-INF/") || !e.getName().endsWith(".class")))) continue;
            Path t = out.resolve(e.getName()).normalize();
            // An entry whose normalized path ends up outside out is skipped.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            // If two jars hold the same class, the one extracted later overwrites the earlier one.
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The relative path is passed as a string, so from and to may belong to different
                // file systems.
                Path t = to.resolve(from.relativize(p).toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTreeNoReplace(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                // The file already in place is kept, so the first copy of an asset wins.
                if (Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order a path sorts before its parent, so every directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
