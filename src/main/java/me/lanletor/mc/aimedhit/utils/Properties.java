/*
 * Holds the plugin's settings as public fields and fills them from the plugin's config.yml. The
 * constructor publishes the instance into the static AimedHit.properties, so other code reads
 * settings through that shared reference. The load method first makes sure the data folder and
 * config.yml exist, writing the bundled default file when it is missing. It then reads every key
 * with a fallback default, keeps the raw Entities section, and logs completion. Until load runs,
 * the fields keep Java's defaults (false, 0, null), so the constructor and load are meant to run
 * in that order before any setting is read.
 */
package me.lanletor.mc.aimedhit.utils;

import java.io.File;

import me.lanletor.mc.aimedhit.AimedHit;

import org.bukkit.configuration.ConfigurationSection;

public final class Properties {
    
    /**
     * Read from MultiWorld.UsePerWorlds, false when the key is absent.
     */
    public boolean bUsePerWorlds;
    /**
     * Kept as the raw string (default "world"); nothing in this class splits or checks the world
     * names.
     */
    public String sWorlds;

    /**
     * These three flags, read from the General section, each default to true, so every attacker
     * and victim pairing is on unless the file turns it off.
     */
    public boolean bEnablePlayerVsPlayer;
    public boolean bEnablePlayerVsMob;
    public boolean bEnableMobsVsPlayer;

    /**
     * Stored unparsed, exactly as written, with the default "PROJECTILE, ENTITY_ATTACK" as one
     * comma-separated string.
     */
    public String sEnabledDamageCause;
    /**
     * Read with getInt and a default of 10; a missing or non-numeric value yields 10.
     */
    public int iProjectileMinDistance;

    /**
     * The flag defaults to false and the list below to "BOW, IRON_SWORD", again as one unparsed
     * string.
     */
    public boolean bEnableAllowedWeaponList;
    public String sAllowedWeapons;

    /**
     * Both helmet flags come from the General section; the first defaults to false and the second
     * to true.
     */
    public boolean bNoHelmetGetsYouKilled;
    public boolean bNoHelmetRuleAppliesForMobs;

    /**
     * UsePermissions and ActionBarMessage default to true, Debug to false.
     */
    public boolean bUsePermissions;
    public boolean bActionBarMessage;
    public boolean bDebug;

    /**
     * Each body part (Head, Body, Arms, Legs) has the same seven settings under Effects.<Part>: a
     * damage double defaulting to 1.0 and six strings defaulting to the literal text "none".
     */
    public double dHeadDamage;
    public String sHeadTargetEffect;
    public String sHeadAttackerEffect;
    public String sHeadAttackerMessage;
    public String sHeadTargetMessage;
    public String sHeadCommand;
    public String sHeadSound;

    public double dBodyDamage;
    public String sBodyTargetEffect;
    public String sBodyAttackerEffect;
    public String sBodyAttackerMessage;
    public String sBodyTargetMessage;
    public String sBodyCommand;
    public String sBodySound;

    public double dArmsDamage;
    public String sArmsTargetEffect;
    public String sArmsAttackerEffect;
    public String sArmsAttackerMessage;
    public String sArmsTargetMessage;
    public String sArmsCommand;
    public String sArmsSound;

    public double dLegsDamage;
    public String sLegsTargetEffect;
    public String sLegsAttackerEffect;
    public String sLegsAttackerMessage;
    public String sLegsTargetMessage;
    public String sLegsCommand;
    public String sLegsSound;

    // Damage Adjusters
    public double dDAPvPHead;
    /**
     * With dDAPvPHead above, these twelve doubles cover three pairings (PvP, PvE, EvP) times four
     * parts and map to DamageAdjusters.<Pairing>.<Part>, each defaulting to 1.0.
     */
    public double dDAPvPBody;
    public double dDAPvPArms;
    public double dDAPvPLegs;
    public double dDAPvEHead;
    public double dDAPvEBody;
    public double dDAPvEArms;
    public double dDAPvELegs;
    public double dDAEvPHead;
    public double dDAEvPBody;
    public double dDAEvPArms;
    public double dDAEvPLegs;

    // Entities Config Section
    public ConfigurationSection configSectionEntities;
    
    /**
     * Every construction overwrites the static reference, so the most recently built instance is
     * the one the rest of the plugin sees, even before its load has run.
     */
    public Properties () {
        AimedHit.properties = this;
    }

    /**
     * Reads all settings from plugin.getConfig() into the fields, replacing any earlier values, so
     * it can be called again to refresh them. configSectionEntities is whatever
     * getConfigurationSection returns for "Entities", which in Bukkit is null when that key is
     * absent or is not a section.
     */
    public final void load (AimedHit plugin) {

        try {
            // The folder is created before the file check so that the check and the default copy
            // work against an existing directory.
            if (!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
            // saveDefaultConfig copies the config.yml bundled in the plugin jar only when the file
            // is missing, so an existing file is never replaced here.
            if (!new File(plugin.getDataFolder(), "config.yml").exists()) {
                plugin.MainLogger.info("Config.yml not found, creating default file ...");
                plugin.saveDefaultConfig();
            } else {
                plugin.MainLogger.info("Config.yml found, loading ... ");
            }
        } catch (Exception e) {
            // Any failure in the file setup is printed and swallowed; the reads below still run
            // and fall back to their defaults for keys the loaded config lacks.
            e.printStackTrace();
        }

        // Load the properties
        
        this.bUsePerWorlds = plugin.getConfig().getBoolean ("MultiWorld.UsePerWorlds", false);
        // Every getX(path, default) call returns the given default when the path is missing. For
        // example, a file without MultiWorld.Worlds leaves sWorlds as "world".
        this.sWorlds = plugin.getConfig().getString ("MultiWorld.Worlds", "world");
        this.bEnablePlayerVsPlayer = plugin.getConfig().getBoolean ("General.EnablePlayerVsPlayer", true);
        this.bEnablePlayerVsMob = plugin.getConfig().getBoolean ("General.EnablePlayerVsMob", true);
        this.bEnableMobsVsPlayer = plugin.getConfig().getBoolean ("General.EnableMobsVsPlayer", true);
        this.sEnabledDamageCause = plugin.getConfig().getString ("General.EnabledDamageCause", "PROJECTILE, ENTITY_ATTACK");
        // Example: "ProjectileMinDistance: 25" gives 25, while "ProjectileMinDistance: far" or no
        // entry gives 10.
        this.iProjectileMinDistance = plugin.getConfig().getInt ("General.ProjectileMinDistance", 10);
        this.bEnableAllowedWeaponList = plugin.getConfig().getBoolean ("General.EnableAllowedWeaponList", false);
        this.sAllowedWeapons = plugin.getConfig().getString ("General.AllowedWeapons", "BOW, IRON_SWORD");
        this.bNoHelmetGetsYouKilled = plugin.getConfig().getBoolean ("General.NoHelmetGetsYouKilled", false);
        this.bNoHelmetRuleAppliesForMobs = plugin.getConfig().getBoolean ("General.NoHelmetRuleAppliesForMobs", true);
        this.bUsePermissions = plugin.getConfig().getBoolean ("General.UsePermissions", true);
        this.bActionBarMessage = plugin.getConfig().getBoolean ("General.ActionBarMessage", true);
        this.bDebug = plugin.getConfig().getBoolean ("General.Debug", false);
        
        // The four Effects blocks follow the same key pattern; only the part name in the path
        // changes.
        this.dHeadDamage = plugin.getConfig().getDouble ("Effects.Head.Damage", 1.0);
        this.sHeadTargetEffect = plugin.getConfig().getString ("Effects.Head.TargetEffect", "none");
        this.sHeadAttackerEffect = plugin.getConfig().getString ("Effects.Head.AttackerEffect", "none");
        // The target message is read before the attacker message, the reverse of the field
        // declaration order; each read is independent, so the order has no effect.
        this.sHeadTargetMessage = plugin.getConfig().getString ("Effects.Head.TargetMessage", "none");
        this.sHeadAttackerMessage = plugin.getConfig().getString ("Effects.Head.AttackerMessage", "none");
        this.sHeadCommand = plugin.getConfig().getString ("Effects.Head.Command", "none");
        this.sHeadSound = plugin.getConfig().getString ("Effects.Head.Sound", "none");

        this.dBodyDamage = plugin.getConfig().getDouble ("Effects.Body.Damage", 1.0);
        this.sBodyTargetEffect = plugin.getConfig().getString ("Effects.Body.TargetEffect", "none");
        this.sBodyAttackerEffect = plugin.getConfig().getString ("Effects.Body.AttackerEffect", "none");
        this.sBodyTargetMessage = plugin.getConfig().getString ("Effects.Body.TargetMessage", "none");
        this.sBodyAttackerMessage = plugin.getConfig().getString ("Effects.Body.AttackerMessage", "none");
        this.sBodyCommand = plugin.getConfig().getString ("Effects.Body.Command", "none");
        this.sBodySound = plugin.getConfig().getString ("Effects.Body.Sound", "none");

        this.dArmsDamage = plugin.getConfig().getDouble ("Effects.Arms.Damage", 1.0);
        this.sArmsTargetEffect = plugin.getConfig().getString ("Effects.Arms.TargetEffect", "none");
        this.sArmsAttackerEffect = plugin.getConfig().getString ("Effects.Arms.AttackerEffect", "none");
        this.sArmsTargetMessage = plugin.getConfig().getString ("Effects.Arms.TargetMessage", "none");
        this.sArmsAttackerMessage = plugin.getConfig().getString ("Effects.Arms.AttackerMessage", "none");
        this.sArmsCommand = plugin.getConfig().getString ("Effects.Arms.Command", "none");
        this.sArmsSound = plugin.getConfig().getString ("Effects.Arms.Sound", "none");

        this.dLegsDamage = plugin.getConfig().getDouble ("Effects.Legs.Damage", 1.0);
        this.sLegsTargetEffect = plugin.getConfig().getString ("Effects.Legs.TargetEffect", "none");
        this.sLegsAttackerEffect = plugin.getConfig().getString ("Effects.Legs.AttackerEffect", "none");
        this.sLegsTargetMessage = plugin.getConfig().getString ("Effects.Legs.TargetMessage", "none");
        this.sLegsAttackerMessage = plugin.getConfig().getString ("Effects.Legs.AttackerMessage", "none");
        this.sLegsCommand = plugin.getConfig().getString ("Effects.Legs.Command", "none");
        this.sLegsSound = plugin.getConfig().getString ("Effects.Legs.Sound", "none");

        // An adjuster left out of the file stays at 1.0. For example, omitting
        // DamageAdjusters.PvE.Arms sets dDAPvEArms to 1.0.
        this.dDAPvPHead = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Head", 1.0);
        this.dDAPvPBody = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Body", 1.0);
        this.dDAPvPArms = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Arms", 1.0);
        this.dDAPvPLegs = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Legs", 1.0);
        this.dDAPvEHead = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Head", 1.0);
        this.dDAPvEBody = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Body", 1.0);
        this.dDAPvEArms = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Arms", 1.0);
        this.dDAPvELegs = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Legs", 1.0);
        this.dDAEvPHead = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Head", 1.0);
        this.dDAEvPBody = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Body", 1.0);
        this.dDAEvPArms = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Arms", 1.0);
        this.dDAEvPLegs = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Legs", 1.0);

        // Entities Config Section
        this.configSectionEntities = plugin.getConfig().getConfigurationSection ("Entities");
        
        // Logged after all reads, including when the file setup above threw and defaults were
        // used.
        plugin.MainLogger.info("Configuration loaded!");

    }

    /**
     * Reads the same keys with the same defaults as load, but skips the folder and file checks and
     * has no exception handling. It only refreshes the fields from whatever getConfig() currently
     * holds.
     */
    private void loadProperties (AimedHit plugin) {
        // Load the properties

        this.bUsePerWorlds = plugin.getConfig().getBoolean ("MultiWorld.UsePerWorlds", false);
        this.sWorlds = plugin.getConfig().getString ("MultiWorld.Worlds", "world");
        this.bEnablePlayerVsPlayer = plugin.getConfig().getBoolean ("General.EnablePlayerVsPlayer", true);
        this.bEnablePlayerVsMob = plugin.getConfig().getBoolean ("General.EnablePlayerVsMob", true);
        this.bEnableMobsVsPlayer = plugin.getConfig().getBoolean ("General.EnableMobsVsPlayer", true);
        this.sEnabledDamageCause = plugin.getConfig().getString ("General.EnabledDamageCause", "PROJECTILE, ENTITY_ATTACK");
        this.iProjectileMinDistance = plugin.getConfig().getInt ("General.ProjectileMinDistance", 10);
        this.bEnableAllowedWeaponList = plugin.getConfig().getBoolean ("General.EnableAllowedWeaponList", false);
        this.sAllowedWeapons = plugin.getConfig().getString ("General.AllowedWeapons", "BOW, IRON_SWORD");
        this.bNoHelmetGetsYouKilled = plugin.getConfig().getBoolean ("General.NoHelmetGetsYouKilled", false);
        this.bNoHelmetRuleAppliesForMobs = plugin.getConfig().getBoolean ("General.NoHelmetRuleAppliesForMobs", true);
        this.bUsePermissions = plugin.getConfig().getBoolean ("General.UsePermissions", true);
        this.bActionBarMessage = plugin.getConfig().getBoolean ("General.ActionBarMessage", true);
        this.bDebug = plugin.getConfig().getBoolean ("General.Debug", false);
        
        this.dHeadDamage = plugin.getConfig().getDouble ("Effects.Head.Damage", 1.0);
        this.sHeadTargetEffect = plugin.getConfig().getString ("Effects.Head.TargetEffect", "none");
        this.sHeadAttackerEffect = plugin.getConfig().getString ("Effects.Head.AttackerEffect", "none");
        this.sHeadTargetMessage = plugin.getConfig().getString ("Effects.Head.TargetMessage", "none");
        this.sHeadAttackerMessage = plugin.getConfig().getString ("Effects.Head.AttackerMessage", "none");
        this.sHeadCommand = plugin.getConfig().getString ("Effects.Head.Command", "none");
        this.sHeadSound = plugin.getConfig().getString ("Effects.Head.Sound", "none");

        this.dBodyDamage = plugin.getConfig().getDouble ("Effects.Body.Damage", 1.0);
        this.sBodyTargetEffect = plugin.getConfig().getString ("Effects.Body.TargetEffect", "none");
        this.sBodyAttackerEffect = plugin.getConfig().getString ("Effects.Body.AttackerEffect", "none");
        this.sBodyTargetMessage = plugin.getConfig().getString ("Effects.Body.TargetMessage", "none");
        this.sBodyAttackerMessage = plugin.getConfig().getString ("Effects.Body.AttackerMessage", "none");
        this.sBodyCommand = plugin.getConfig().getString ("Effects.Body.Command", "none");
        this.sBodySound = plugin.getConfig().getString ("Effects.Body.Sound", "none");

        this.dArmsDamage = plugin.getConfig().getDouble ("Effects.Arms.Damage", 1.0);
        this.sArmsTargetEffect = plugin.getConfig().getString ("Effects.Arms.TargetEffect", "none");
        this.sArmsAttackerEffect = plugin.getConfig().getString ("Effects.Arms.AttackerEffect", "none");
        this.sArmsTargetMessage = plugin.getConfig().getString ("Effects.Arms.TargetMessage", "none");
        this.sArmsAttackerMessage = plugin.getConfig().getString ("Effects.Arms.AttackerMessage", "none");
        this.sArmsCommand = plugin.getConfig().getString ("Effects.Arms.Command", "none");
        this.sArmsSound = plugin.getConfig().getString ("Effects.Arms.Sound", "none");

        this.dLegsDamage = plugin.getConfig().getDouble ("Effects.Legs.Damage", 1.0);
        this.sLegsTargetEffect = plugin.getConfig().getString ("Effects.Legs.TargetEffect", "none");
        this.sLegsAttackerEffect = plugin.getConfig().getString ("Effects.Legs.AttackerEffect", "none");
        this.sLegsTargetMessage = plugin.getConfig().getString ("Effects.Legs.TargetMessage", "none");
        this.sLegsAttackerMessage = plugin.getConfig().getString ("Effects.Legs.AttackerMessage", "none");
        this.sLegsCommand = plugin.getConfig().getString ("Effects.Legs.Command", "none");
        this.sLegsSound = plugin.getConfig().getString ("Effects.Legs.Sound", "none");

        this.dDAPvPHead = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Head", 1.0);
        this.dDAPvPBody = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Body", 1.0);
        this.dDAPvPArms = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Arms", 1.0);
        this.dDAPvPLegs = plugin.getConfig().getDouble ("DamageAdjusters.PvP.Legs", 1.0);
        this.dDAPvEHead = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Head", 1.0);
        this.dDAPvEBody = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Body", 1.0);
        this.dDAPvEArms = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Arms", 1.0);
        this.dDAPvELegs = plugin.getConfig().getDouble ("DamageAdjusters.PvE.Legs", 1.0);
        this.dDAEvPHead = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Head", 1.0);
        this.dDAEvPBody = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Body", 1.0);
        this.dDAEvPArms = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Arms", 1.0);
        this.dDAEvPLegs = plugin.getConfig().getDouble ("DamageAdjusters.EvP.Legs", 1.0);

        // Entities Config Section
        this.configSectionEntities = plugin.getConfig().getConfigurationSection ("Entities");
        
        // Logs the same completion message as load, so the log alone does not show which of the
        // two methods ran.
        plugin.MainLogger.info("Configuration loaded!");
    }
}
