/*
 * Reworks the damage of a hit between two living entities, with at least one of them a player,
 * according to where the hit lands on the target. The single event handler first works out the
 * attacker, which for a projectile is its shooter. It then runs a chain of gates, each returning
 * early and optionally sending a debug line to an admin attacker. After that it projects the
 * attacker's line of sight out to the target's distance to get an aim point. getBodyPart turns
 * that point into Head, Body, Arms or Legs; the part picks the damage, effects, messages, command
 * and sound from the static AimedHit.properties, and getDamageAdjuster scales the result by
 * matchup.
 */
package me.lanletor.mc.aimedhit.listeners;

import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import me.lanletor.mc.aimedhit.API.ActionBar;
import me.lanletor.mc.aimedhit.AimedHit;
import me.lanletor.mc.aimedhit.hooks.HGriefPrevention;
import me.lanletor.mc.aimedhit.hooks.HWorldGuard;
import me.lanletor.mc.aimedhit.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Holds no state of its own: every setting is read from AimedHit.properties on each event, so a
 * reloaded config takes effect on the next hit.
 */
public final class OnLivingEntityDamage implements Listener {
  /**
   * Runs once per entity-on-entity damage event and overwrites its damage in place. Every gate
   * below returns before setDamage, so a hit that fails any check keeps its unmodified damage.
   */
  @EventHandler(priority = EventPriority.NORMAL)
  private static void onLivingEntityDamageEvent(EntityDamageByEntityEvent event) {
    // For projectile causes this is the shooter, not the arrow, so later permission, weapon and
    // player checks all apply to whoever fired.
    LivingEntity Attacker;
    if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
      // Shooters such as dispensers or missing shooters are not handled
      if (!(((Projectile) event.getDamager()).getShooter() instanceof LivingEntity)) {
        return;
      }
      Attacker = (LivingEntity) ((Projectile) event.getDamager()).getShooter();
    } else {
      if (!(event.getDamager() instanceof LivingEntity)) {
        return;
      }
      Attacker = (LivingEntity) event.getDamager();
    }

    if (!(event.getEntity() instanceof LivingEntity)) {
      if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
        Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Target is not alive");
      }
      return;
    }

    LivingEntity Target = (LivingEntity) event.getEntity();

    // The type must be listed because its measures are parsed below; baby zombies pass this check
    // under their own type but are measured from the ZOMBIE_CHILD entry, and left alone without it.
    if (AimedHit.properties.configSectionEntities.getString(Target.getType().toString()) == null) {
      if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
        Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Target (" + Target.getType().toString() + ") is not defined in the Entities config section!");
      }
      return;
    }
    World world = Target.getWorld();
    // The world list is only consulted when per-world mode is on; with it off every world
    // qualifies.
    if (AimedHit.properties.bUsePerWorlds && !AimedHit.properties.sWorlds.contains(world.getName())) {
      if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
        Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Not available in this world!");
      }
      return;
    }

    // Compares the enum constant's name, so the config list must hold names such as PROJECTILE
    // exactly as the enum spells them.
    if (!AimedHit.properties.sEnabledDamageCause.contains(event.getCause().toString())) {
      if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
        Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: This type of damage (DamageCause) is not listed in the config!");
      }
      return;
    }

    // For a projectile this reads the shooter's main hand at the moment of impact, which may no
    // longer hold the bow that fired.
    if (AimedHit.properties.bEnableAllowedWeaponList &&
            !AimedHit.properties.sAllowedWeapons.contains(Attacker.getEquipment().getItemInMainHand().getType().toString())) {
      if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
        Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Weapon not allowed: " + Attacker.getEquipment().getItemInMainHand().getType().toString());
      }
      return;
    }

    // Only players are held to the use permission; mob attackers skip this gate.
    if (Attacker instanceof Player && AimedHit.properties.bUsePermissions) {
      if (!Attacker.hasPermission("aimedhit.use")) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Attacker does not have the permission!");
        }
        return;
      }
    }

    if (!((Attacker instanceof Player) || (Target instanceof Player))) {
      return; // neither side is a player, nothing to do
    }
    if (Attacker instanceof Player && Target instanceof Player) { // PvP checks
      if (!AimedHit.properties.bEnablePlayerVsPlayer) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: PvP not enabled!");
        }
        return;
      }
      Location location = Target.getLocation();
      // Queried at the target's location with no subject, and only an explicit DENY blocks; with
      // no WorldGuard loaded this stays false.
      boolean wgPvPDenied =
              (HWorldGuard.getWorldGuard() != null) &&
                      (HWorldGuard.getWorldGuard().getRegionManager(location.getWorld())
                              .getApplicableRegions(location)
                              .queryState(null, DefaultFlag.PVP) == StateFlag.State.DENY);

      if (wgPvPDenied || !HGriefPrevention.isGPAllowed((Player) Attacker, (Player) Target)) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: PvP not enabled (WorldGuard or GriefPrevention)!");
        }
        return;
      }
    }
    if (Attacker instanceof Player && !(Target instanceof Player)) { // PvE checks
      if (!AimedHit.properties.bEnablePlayerVsMob) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: PvE not enabled!");
        }
        return;
      }

      if (!HGriefPrevention.isGPAllowed((Player) Attacker, Target)) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: PvE not enabled (GriefPrevention)!");
        }
        return;
      }
    }
    // Having passed the return above, a non-player attacker here always faces a player target, so
    // this gate covers exactly mob-on-player hits.
    if (!AimedHit.properties.bEnableMobsVsPlayer) {
      if (!(Attacker instanceof Player) && Target instanceof Player) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: EvP not enabled!");
        }
        return;
      }
    }
    // Calc the body part you hit
    Location TargetLocation = Target.getLocation().add(Target.getVelocity()); // Foot location
    // The eye location is used only to measure distance and aim; the target's height zero is taken
    // from the velocity-shifted feet above, since a Bukkit velocity is in blocks per tick.
    Location TargetEyeLocation = Target.getEyeLocation();
    BigDecimal TargetX = BigDecimal.valueOf(Utils.round(TargetLocation.getX(), 4));
    BigDecimal TargetY = BigDecimal.valueOf(Utils.round(TargetLocation.getY(), 4));
    BigDecimal TargetZ = BigDecimal.valueOf(Utils.round(TargetLocation.getZ(), 4));


    // Project the attacker's line of sight out to the target's distance
    Location eyeLocation = Attacker.getEyeLocation();
    // Eye-to-eye distance, used both to stretch the look vector below and for the projectile
    // minimum-distance check.
    double distance = eyeLocation.distance(TargetEyeLocation);
    Vector direction = eyeLocation.getDirection().normalize();
    // Scaling the unit look vector by that distance makes its tip land as far out as the target's
    // eyes. Example: eye at (0,65,0) looking along +X, target eyes at (5,64,0) give about 5.10, so
    // the aim point is (5.10,65,0). add() changes eyeLocation itself, which is why the melee
    // branch later reads the aimed Y from it.
    direction.multiply(eyeLocation.distance(TargetEyeLocation));
    eyeLocation.add(direction);
    BigDecimal TargetedX = BigDecimal.valueOf(Utils.round(eyeLocation.getX(), 4));
    BigDecimal TargetedZ = BigDecimal.valueOf(Utils.round(eyeLocation.getZ(), 4));
    BigDecimal TargetedY;


    // Projectile hits take their height from the projectile itself, so a lobbed arrow is judged
    // where it strikes rather than where the shooter looked; melee uses the projected line of
    // sight.
    if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
      Projectile projectile = (Projectile) event.getDamager();
      // Adding one tick of velocity estimates where the projectile is about to be, matching the
      // shift applied to the target's feet.
      Location ProjectileLocation = projectile.getLocation().add(projectile.getVelocity());

      // Applies only to projectiles; melee hits have no minimum distance.
      if (distance < AimedHit.properties.iProjectileMinDistance) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: Under minimal shot distance: " + AimedHit.properties.iProjectileMinDistance + " > " +
                  Utils.round(distance, 2));
        }
        return;
      }

      TargetedY = BigDecimal.valueOf(Utils.round(ProjectileLocation.getY(), 4));
    } else {
      TargetedY = BigDecimal.valueOf(Utils.round(eyeLocation.getY(), 4));
    }

    // dXZ is the horizontal gap between the aim point and the target's feet. Example: aim
    // (5.1,_,0.3) and feet (5.0,_,0) give sqrt(0.01+0.09) ≈ 0.3162.
    BigDecimal dX = TargetedX.subtract(TargetX).pow(2);
    BigDecimal dZ = TargetedZ.subtract(TargetZ).pow(2);
    BigDecimal dXZ = BigDecimal.valueOf(Utils.round(Math.sqrt(dX.add(dZ).doubleValue()), 4));
    // Measures of the target in function of the config values for different targets
    String TargetBodyMeasures;
    if (Target instanceof Zombie && ((Zombie) Target).isBaby()) {
      TargetBodyMeasures = AimedHit.properties.configSectionEntities.getString("ZOMBIE_CHILD");
      if (TargetBodyMeasures == null) {
        return;
      }

    } else {
      TargetBodyMeasures = AimedHit.properties.configSectionEntities.getString(Target.getType().toString());
    }
    // The entry is "head,body,arms": the height above the feet where the head starts, the height
    // where the body starts, and the horizontal reach beyond which a mid-height hit counts as
    // arms. A non-numeric part or fewer than three parts throws here, after the damage has been
    // left unchanged.
    BigDecimal headY = BigDecimal.valueOf(Double.parseDouble(TargetBodyMeasures.split(",")[0]));
    BigDecimal bodyY = BigDecimal.valueOf(Double.parseDouble(TargetBodyMeasures.split(",")[1]));
    BigDecimal armsXZ = BigDecimal.valueOf(Double.parseDouble(TargetBodyMeasures.split(",")[2]));
    // Height of the hit above the target's feet. Example: feet at Y 64.0 and a hit at Y 65.0 give
    // 1.0.
    BigDecimal relativeY = TargetedY.subtract(TargetY);
    String BodyPart = getBodyPart(headY, bodyY, armsXZ, dXZ, relativeY);

    double ConfigDamage = 0;
    String ConfigTargetEffect = "";
    String ConfigAttackerEffect = "";
    String ConfigTargetMessage = "";
    String ConfigAttackerMessage = "";
    String ConfigCommand = "";
    String ConfigSound = "";

    // Each case copies one body part's full set of settings; all seven stay together, so a new
    // part needs a case here and one in getDamageAdjuster.
    switch (BodyPart) {
      case "Head":
        ConfigDamage = AimedHit.properties.dHeadDamage;
        ConfigTargetEffect = AimedHit.properties.sHeadTargetEffect;
        ConfigAttackerEffect = AimedHit.properties.sHeadAttackerEffect;
        ConfigTargetMessage = AimedHit.properties.sHeadTargetMessage;
        ConfigAttackerMessage = AimedHit.properties.sHeadAttackerMessage;
        ConfigCommand = AimedHit.properties.sHeadCommand;
        ConfigSound = AimedHit.properties.sHeadSound;
        break;
      case "Body":
        ConfigDamage = AimedHit.properties.dBodyDamage;
        ConfigTargetEffect = AimedHit.properties.sBodyTargetEffect;
        ConfigAttackerEffect = AimedHit.properties.sBodyAttackerEffect;
        ConfigTargetMessage = AimedHit.properties.sBodyTargetMessage;
        ConfigAttackerMessage = AimedHit.properties.sBodyAttackerMessage;
        ConfigCommand = AimedHit.properties.sBodyCommand;
        ConfigSound = AimedHit.properties.sBodySound;
        break;
      case "Arms":
        ConfigDamage = AimedHit.properties.dArmsDamage;
        ConfigTargetEffect = AimedHit.properties.sArmsTargetEffect;
        ConfigAttackerEffect = AimedHit.properties.sArmsAttackerEffect;
        ConfigTargetMessage = AimedHit.properties.sArmsTargetMessage;
        ConfigAttackerMessage = AimedHit.properties.sArmsAttackerMessage;
        ConfigCommand = AimedHit.properties.sArmsCommand;
        ConfigSound = AimedHit.properties.sArmsSound;
        break;
      case "Legs":
        ConfigDamage = AimedHit.properties.dLegsDamage;
        ConfigTargetEffect = AimedHit.properties.sLegsTargetEffect;
        ConfigAttackerEffect = AimedHit.properties.sLegsAttackerEffect;
        ConfigTargetMessage = AimedHit.properties.sLegsTargetMessage;
        ConfigAttackerMessage = AimedHit.properties.sLegsAttackerMessage;
        ConfigCommand = AimedHit.properties.sLegsCommand;
        ConfigSound = AimedHit.properties.sLegsSound;
        break;
      default:
        break;
    }

    // Not having a helmet gets you killed (Headshots)
    if (AimedHit.properties.bNoHelmetGetsYouKilled &&
            (Objects.equals(BodyPart, "Head") &&
                    (Target.getEquipment().getHelmet() == null || Target.getEquipment().getHelmet().toString().contains("AIR")))) {
      if (Target instanceof Player) {
        // 100.0 is a multiplier, not a health value: it multiplies the event damage and then still
        // passes through the matchup adjuster below.
        ConfigDamage = 100.0;
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: NoHelmetKills is on for PvP!");
        }

      } else if (AimedHit.properties.bNoHelmetRuleAppliesForMobs) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: NoHelmetKills is on for PVE!");
        }
        ConfigDamage = 100.0;
      }
    }

    // Get the final damage
    double BonusDamage = Utils.round(event.getDamage() * (ConfigDamage - 1), 2);  // GET THE DAMAGE BONUS
    // The bonus shown in messages uses only the body-part multiplier, while the total also
    // includes the adjuster. Example: damage 6, multiplier 2.0, adjuster 0.5 give bonus 6.0 and
    // total 6.0.
    double scaledDamage = event.getDamage() * ConfigDamage;
    double TotalDamage = Utils.round(scaledDamage * getDamageAdjuster(Attacker, Target, BodyPart), 2); // CALCULATE THE TOTAL DAMAGE
    event.setDamage(TotalDamage); // SET THE NEW DAMAGE

    // PLAY SOUND
    if (!Objects.equals(ConfigSound, "none") && Attacker instanceof Player) {
      // Sound.valueOf throws for a name that is not a Sound constant; the catch turns that into a
      // debug note instead of aborting the rest of the hit. The sound is played only to the
      // attacking player, at the attacker's position, with volume and pitch 1.
      try {
        ((Player) Attacker).playSound(Attacker.getLocation(), Sound.valueOf(ConfigSound), 1, 1);
      } catch (Exception ex) {
        if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
          Attacker.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: The sound is not valid!");
        }
      }
    }
    // Target Effect
    if (!Objects.equals(ConfigTargetEffect, "none")) {
      // Each ';'-separated entry reads chance,effect name,duration,amplifier; the roll runs 1 to
      // 100 and must be at most the chance, a percentage. Passing true lets the effect replace one
      // of the same type already present.
      for (String TEf : ConfigTargetEffect.split(";")) {
        if (ThreadLocalRandom.current().nextInt(1, 100 + 1) <= Integer.parseInt(TEf.split(",")[0])) {
          Target.addPotionEffect(new PotionEffect(PotionEffectType.getByName(TEf.split(",")[1]),
                  Integer.parseInt(TEf.split(",")[2]),  // Duration
                  Integer.parseInt(TEf.split(",")[3])), // Amplifier
                  true);
        }
      }
    }
    // Attacker Effect
    if (!Objects.equals(ConfigAttackerEffect, "none")) {
      // Uses the same entry format as the target effects; each entry rolls on its own, so one hit
      // can grant several effects or none. Example: a chance of 25 passes on rolls 1 to 25.
      for (String SEf : ConfigAttackerEffect.split(";")) {
        if (ThreadLocalRandom.current().nextInt(1, 100 + 1) <= Integer.parseInt(SEf.split(",")[0])) {
          Attacker.addPotionEffect(new PotionEffect(PotionEffectType.getByName(SEf.split(",")[1]),
                  Integer.parseInt(SEf.split(",")[2]),  // Duration
                  Integer.parseInt(SEf.split(",")[3])), // Amplifier
                  true);
        }
      }
    }


    // ATTACKER MESSAGES
    if (!ConfigAttackerMessage.equalsIgnoreCase("none") && Attacker instanceof Player) {
      // Colour codes are translated before names are inserted, so '&' sequences inside an entity's
      // name stay literal text.
      ConfigAttackerMessage = ChatColor.translateAlternateColorCodes('&', ConfigAttackerMessage)
              .replace("%Target", Target.getName())
              .replace("%Attacker", Attacker.getName())
              .replace("%BonusDamage", Double.toString(BonusDamage))
              .replace("%TotalDamage", Double.toString(TotalDamage));
      // A single setting switches both attacker and target messages between the action bar and
      // chat.
      if (AimedHit.properties.bActionBarMessage) {
        ActionBar.sendActionBar((Player) Attacker, ConfigAttackerMessage);
      } else {
        Attacker.sendMessage(ConfigAttackerMessage);
      }
    }
    // TARGET MESSAGES
    if (!ConfigTargetMessage.equalsIgnoreCase("none") && Target instanceof Player) {
      ConfigTargetMessage = ChatColor.translateAlternateColorCodes('&', ConfigTargetMessage)
              .replace("%Target", Target.getName())
              .replace("%Attacker", Attacker.getName())
              .replace("%BonusDamage", Double.toString(BonusDamage))
              .replace("%TotalDamage", Double.toString(TotalDamage));
      if (AimedHit.properties.bActionBarMessage) {
        ActionBar.sendActionBar((Player) Target, ConfigTargetMessage);
      } else {
        Target.sendMessage(ConfigTargetMessage);
      }
    }
    // CONSOLE COMMANDS
    if (!ConfigCommand.equalsIgnoreCase("none")) {
      // Only %Target and %Attacker are filled in, without colour translation, and the command runs
      // as the console for every attacker, mobs included. Each name stays one argument: any
      // character outside a player name's (letters, digits, '_') becomes '_'.
      ConfigCommand = ConfigCommand
              .replace("%Target", Target.getName().replaceAll("\\W", "_"))
              .replace("%Attacker", Attacker.getName().replaceAll("\\W", "_"));
      // The command is dispatched synchronously within the damage event, before the damage is
      // applied.
      AimedHit.instance.getServer().dispatchCommand(AimedHit.instance.getServer().getConsoleSender(), ConfigCommand);
    }


    // ATTACK DEBUG MESSAGES
    if (AimedHit.properties.bDebug && Attacker.hasPermission("aimedhit.admin")) {
      Attacker.sendMessage(ChatColor.GRAY + "---------------- AIMED HIT DEBUG ----------------------");
      Attacker.sendMessage(ChatColor.DARK_GRAY + "W: " + world.getName() +
                                          ", A: " + Attacker.getName() +
                                          ", T: " + Target.getName() +
                                          ", Tp: " + AimedHit.properties.configSectionEntities.getString(Target.getType().toString()));
      Attacker.sendMessage(ChatColor.DARK_GRAY + "Bp: " + BodyPart +
                                          ", C:" + event.getCause() +
                                          ", Wp: " + Attacker.getEquipment().getItemInMainHand().getType());
      // BigDecimal values are accepted by the %f conversion, so each coordinate is printed to two
      // decimals without converting it to double first.
      Attacker.sendMessage(ChatColor.DARK_GRAY + "Y: " + String.format("%.2f", TargetY) +
                                          ", X: " + String.format("%.2f", TargetX) +
                                          ", Z: " + String.format("%.2f", TargetZ));

      Attacker.sendMessage(ChatColor.DARK_GRAY + "Y: " + String.format("%.2f", TargetedY) +
                                          ", X: " + String.format("%.2f", TargetedX) +
                                          ", Z: " + String.format("%.2f", TargetedZ));
      // This is the same relativeY that was passed to getBodyPart, so an admin can compare it
      // against the configured head and body heights.
      Attacker.sendMessage(ChatColor.DARK_GRAY + "Y:  " + String.format("%.2f", TargetedY.subtract(TargetY)) +
                                          ", XZ: " + String.format("%.2f", dXZ));

      Attacker.sendMessage(ChatColor.DARK_GRAY + "TargetEffect " + ConfigTargetEffect);
      Attacker.sendMessage(ChatColor.DARK_GRAY + "Sound: " + ConfigSound);
      Attacker.sendMessage(ChatColor.GRAY + "-----------------------------------------------------");
    }
  }

  /**
   * Checks run in order: below the body height gives Legs, above the head height gives Head, and
   * only a strictly in-between height can become Arms. Example with "1.5,0.8,0.3": relativeY 1.6
   * gives Head, 0.5 gives Legs, 1.0 with dXZ 0.4 gives Arms, and 1.0 with dXZ 0.2 gives Body. A
   * height exactly equal to either threshold, or a gap exactly equal to the arm reach, falls
   * through to Body.
   */
  private static String getBodyPart(BigDecimal HeadY, BigDecimal BodyY, BigDecimal ArmsXZ, BigDecimal DeltaXZ, BigDecimal DeltaY) {
    // compareTo ignores scale, so values such as 0.80 and 0.8 compare as equal and are treated as
    // on the boundary.
    if (DeltaY.compareTo(BodyY) == -1) {
      return "Legs";
    }
    if (DeltaY.compareTo(HeadY) == 1) {
      return "Head";
    }

    if (DeltaY.compareTo(BodyY) == 1 && DeltaY.compareTo(HeadY) == -1) {
      if (DeltaXZ.compareTo(ArmsXZ) == 1) {
        return "Arms";
      }
    }
    return "Body";
  }

  /**
   * Chooses one of twelve configured factors by body part and matchup. Both players gives PvP, a
   * player attacker gives PvE, and anything else gives EvP, which the handler's earlier gates
   * limit to a mob attacking a player.
   */
  private static double getDamageAdjuster(LivingEntity A, LivingEntity T, String BodyPart) {
    switch (BodyPart) {
      case "Head":
        if (A instanceof Player && T instanceof Player) {
          return AimedHit.properties.dDAPvPHead;
        } else if (A instanceof Player) {
          return AimedHit.properties.dDAPvEHead;
        } else {
          return AimedHit.properties.dDAEvPHead;
        }
      case "Body":
        if (A instanceof Player && T instanceof Player) {
          return AimedHit.properties.dDAPvPBody;
        } else if (A instanceof Player) {
          return AimedHit.properties.dDAPvEBody;
        } else {
          return AimedHit.properties.dDAEvPBody;
        }
      case "Arms":
        if (A instanceof Player && T instanceof Player) {
          return AimedHit.properties.dDAPvPArms;
        } else if (A instanceof Player) {
          return AimedHit.properties.dDAPvEArms;
        } else {
          return AimedHit.properties.dDAEvPArms;
        }
      case "Legs":
        if (A instanceof Player && T instanceof Player) {
          return AimedHit.properties.dDAPvPLegs;
        } else if (A instanceof Player) {
          return AimedHit.properties.dDAPvELegs;
        } else {
          return AimedHit.properties.dDAEvPLegs;
        }
      default:
        if (AimedHit.properties.bDebug && A.hasPermission("aimedhit.admin")) {
          A.sendMessage(ChatColor.DARK_GRAY + "[AimedHit]Debug: No DamageAdjuster identified. Check the config file. Defaulting to 1! ");
        }
        return 1.0;
    }
  }
}
