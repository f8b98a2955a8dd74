// Stand-in for Realm Java's io.realm.RealmConfiguration (io.realm:realm-android-library).
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.realm.annotations.RealmModule;

/**
 * Which Realm file to open (by name, in the app's files folder) and which model classes it holds.
 */
public class RealmConfiguration {
    private final String path;
    private final String name;
    private final long schemaVersion;
    /** The classes the modules list; null when no module was given, meaning every model class. */
    private final Set<Class<?>> schema;
    private final boolean writesOnUiThread;

    private RealmConfiguration(Builder b) {
        this.path = new File(b.directory, b.name).getAbsolutePath();
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.schema = b.schema == null || b.allClasses ? null : Collections.unmodifiableSet(b.schema);
        this.writesOnUiThread = b.writesOnUiThread;
    }

    public String getPath() {
        return path;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    boolean holds(Class<?> type) {
        return schema == null || schema.contains(type);
    }

    boolean allowsWritesOnUiThread() {
        return writesOnUiThread;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private Set<Class<?>> schema;
        private boolean writesOnUiThread;
        private boolean allClasses;

        public Builder() {
            Context context = Realm.applicationContext;
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /**
         * The version is only stored. Realm Java compares it with the file's version on opening
         * and asks for a migration when the schema changed, which never happens here.
         */
        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** The schema becomes the classes that the given @RealmModule objects list. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            schema = new HashSet<>();
            addModule(baseModule);
            for (Object module : additionalModules) addModule(module);
            return this;
        }

        private void addModule(Object module) {
            RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            if (annotation.allClasses()) allClasses = true;
            schema.addAll(Arrays.asList(annotation.classes()));
        }

        /** The in-memory store has no migrations to run, so there is nothing to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.writesOnUiThread = allow;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
