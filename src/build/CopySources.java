/*
 * Copies every regular file under a source directory into a target directory, keeping relative
 * paths, except the files listed in an exclusion file.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Copies the source tree given (args[0]) to args[1], leaving out the files named in args[2]: one path
 * a line, relative to the source tree. These are the first-commit files that do not compile yet.
 */
public class CopySources {
  public static void main(String[] args) throws Exception {
    Path from = Paths.get(args[0]);
    Path to = Paths.get(args[1]);
    Set<String> excluded = new HashSet<>();
    // Blank lines are skipped and the other lines are trimmed, so an entry padded with spaces
    // still matches.
    for (String line : Files.readAllLines(Paths.get(args[2]))) {
      if (!line.isBlank()) {
        excluded.add(line.strip());
      }
    }
    try (Stream<Path> files = Files.walk(from)) {
      for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        // Backslashes become slashes, so entries written with forward slashes also match paths
        // that use backslash separators.
        String relative = from.relativize(file).toString().replace('\\', '/');
        if (!excluded.contains(relative)) {
          Path target = to.resolve(relative);
          // Missing parent folders are created, and REPLACE_EXISTING lets a rerun overwrite
          // earlier copies.
          Files.createDirectories(target.getParent());
          Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
