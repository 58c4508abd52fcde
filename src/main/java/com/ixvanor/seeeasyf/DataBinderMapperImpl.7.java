package com.ixvanor.seeeasyf;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper for this package; the nested table below resolves numeric binding ids back
 * to property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps binding IDs to their property names.
  private static class InnerBrLookup {
    /**
     * Capacity 265 equals the entry count, ids 0 through 264 with none skipped, so filling the
     * table needs no regrowth. Adding an id means raising this number to keep that true.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(265);

    static {
      // Entries are listed in case-sensitive ASCII order of the name, where capitals sort before
      // the underscore and the underscore before lowercase letters. Ids are numbered in that same
      // order, starting at 1.
      sKeys.put(1, "AbsentTime");
      sKeys.put(2, "AlarmInList");
      sKeys.put(3, "ArmState");
      sKeys.put(4, "Enable");
      sKeys.put(5, "MinPresentNumber");
      sKeys.put(6, "MinSize");
      sKeys.put(7, "ParkingTime");
      sKeys.put(8, "PersonTrack");
      sKeys.put(9, "RectOnVideo");
      sKeys.put(10, "Sensitivity");
      sKeys.put(11, "SleepingDetect");
      sKeys.put(12, "StayTime");
      sKeys.put(13, "SupportBroadcastTalk");
      sKeys.put(14, "TargetType");
      sKeys.put(15, "TargetTypeCar");
      sKeys.put(16, "TargetTypePeople");
      sKeys.put(17, "TrackZoom");
      // Id 0 is kept for "_all", so it sits here in name order even though its id breaks the
      // rising sequence. SparseArray keeps its keys sorted whatever the put order, so get(0) still
      // works. This put shifts the 17 entries already stored, while the others append at the end.
      sKeys.put(0, "_all");
      sKeys.put(18, "account");
      sKeys.put(19, "accountMy");
      sKeys.put(20, "agree");
      sKeys.put(21, "agreementType");
      sKeys.put(22, "alarmInfo");
      sKeys.put(23, "alarmNum");
      sKeys.put(24, "areaType");
      sKeys.put(25, "armingTime");
      sKeys.put(26, "audioType");
      sKeys.put(27, "b");
      sKeys.put(28, "backlight");
      sKeys.put(29, "bean");
      sKeys.put(30, "btStr");
      sKeys.put(31, "cardType");
      sKeys.put(32, "chanID");
      sKeys.put(33, "chanInfo");
      sKeys.put(34, "chanNum");
      sKeys.put(35, "channelName");
      sKeys.put(36, "channelNo");
      sKeys.put(37, "chargeState");
      sKeys.put(38, "chroma");
      sKeys.put(39, "clickEnble");
      sKeys.put(40, "client1");
      sKeys.put(41, "client2");
      sKeys.put(42, "client3");
      sKeys.put(43, "client4");
      sKeys.put(44, "cmdTranType");
      sKeys.put(45, "code");
      sKeys.put(46, "context");
      sKeys.put(47, "contextcontext");
      sKeys.put(48, "contextcontext1");
      sKeys.put(49, "contextcontext2");
      sKeys.put(50, "contextshow");
      sKeys.put(51, "contextwhere");
      sKeys.put(52, "contrast");
      // Names are case-sensitive, so "enable" and "Enable" (id 4) are separate entries with
      // different ids. The same applies to pairs such as isSelect/isselect, showPtz/showptz and
      // videoTime/videotime.
      sKeys.put(53, "country");
      sKeys.put(54, "day");
      sKeys.put(55, "daylight");
      sKeys.put(56, "deviceName");
      sKeys.put(57, "deviceNickName");
      sKeys.put(58, "devicePropertyBean");
      sKeys.put(59, "deviceType");
      sKeys.put(60, "dirvecount");
      sKeys.put(61, "dropDown");
      sKeys.put(62, "dto");
      sKeys.put(63, "duration");
      sKeys.put(64, "dynamicLevel");
      sKeys.put(65, "dynamicMode");
      sKeys.put(66, "edit");
      sKeys.put(67, "enable");
      sKeys.put(68, "enableAudio");
      sKeys.put(69, "enableLight");
      sKeys.put(70, "enableSwitch");
      sKeys.put(71, "endHour");
      sKeys.put(72, "endMinute");
      sKeys.put(73, "endTime");
      sKeys.put(74, "enddayTime");
      sKeys.put(75, "error");
      sKeys.put(76, "errorString");
      sKeys.put(77, "expires");
      sKeys.put(78, "fatherDeviceId");
      sKeys.put(79, "filterDeviceName");
      sKeys.put(80, "fromtype");
      sKeys.put(81, "fullscreen");
      sKeys.put(82, "gat");
      sKeys.put(83, "gropShow");
      sKeys.put(84, "groupName");
      sKeys.put(85, "hasCustomizeType");
      sKeys.put(86, "hasIpcType");
      sKeys.put(87, "hasNvrType");
      sKeys.put(88, "hint");
      sKeys.put(89, "icon");
      sKeys.put(90, "imrightshow");
      sKeys.put(91, "index");
      sKeys.put(92, "info");
      sKeys.put(93, "infoProperty");
      sKeys.put(94, "ip");
      sKeys.put(95, "isMinions");
      sKeys.put(96, "isPlay");
      sKeys.put(97, "isReAdd");
      sKeys.put(98, "isSearch");
      sKeys.put(99, "isSelect");
      sKeys.put(100, "isShow");
      sKeys.put(101, "isselect");
      sKeys.put(102, "keepalive");
      sKeys.put(103, "keepaliveCnt");
      sKeys.put(104, "landfunction");
      sKeys.put(105, "level");
      // "model" and "modle" are different strings with different ids. Both stay as they are,
      // because each id maps to exactly one name.
      sKeys.put(106, "lightConfigType");
      sKeys.put(107, "lightDuration");
      sKeys.put(108, "lightswitch");
      sKeys.put(109, "localPort");
      sKeys.put(110, "luminance");
      sKeys.put(111, "mainEnable");
      sKeys.put(112, "mainEnableAudio");
      sKeys.put(113, "mainStreamFont");
      sKeys.put(114, "mainUrl");
      sKeys.put(115, "maintain");
      sKeys.put(116, "mic");
      sKeys.put(117, "mirror");
      sKeys.put(118, "mode");
      sKeys.put(119, "model");
      sKeys.put(120, "modle");
      sKeys.put(121, "month");
      sKeys.put(122, "multicastAddr");
      sKeys.put(123, "multicastEnable");
      sKeys.put(124, "multicastPort");
      sKeys.put(125, "name");
      sKeys.put(126, "net");
      sKeys.put(127, "networkType");
      sKeys.put(128, "newVersion");
      sKeys.put(129, "notDistur");
      sKeys.put(130, "nowTime");
      sKeys.put(131, "nowVersion");
      sKeys.put(132, "number");
      sKeys.put(133, "numberAlarm");
      sKeys.put(134, "numberChannel");
      sKeys.put(135, "numberNroadcasts");
      sKeys.put(136, "offLine");
      sKeys.put(137, "offlineTime");
      sKeys.put(138, "onespil");
      sKeys.put(139, "onlineStatus");
      sKeys.put(140, "parameterBean");
      sKeys.put(141, "password");
      sKeys.put(142, "password2");
      sKeys.put(143, "pause");
      sKeys.put(144, "permission");
      sKeys.put(145, "picInPicShow");
      // Single-letter names such as "s" and "b" (id 27) are plain names like any other. Ids 0 to
      // 264 are all distinct, so no put here replaces another. A second put with an existing id
      // would silently overwrite that name.
      sKeys.put(146, "port");
      sKeys.put(147, "preset");
      sKeys.put(148, "progress");
      sKeys.put(149, "promptVoice");
      sKeys.put(150, "ptzEnableSwitch");
      sKeys.put(151, "ptzNumber");
      sKeys.put(152, "ptzShow");
      sKeys.put(153, "pushCfg");
      sKeys.put(154, "recordMode");
      sKeys.put(155, "recordSched");
      sKeys.put(156, "resultCode");
      sKeys.put(157, "rightString");
      sKeys.put(158, "rtmpPort");
      sKeys.put(159, "rtspport");
      sKeys.put(160, "s");
      sKeys.put(161, "sDFreeSpace");
      sKeys.put(162, "sDRecordableDays");
      sKeys.put(163, "sDStatus");
      sKeys.put(164, "sDTotalSpace");
      sKeys.put(165, "sIP1Code");
      sKeys.put(166, "sIP1Password");
      sKeys.put(167, "sIP1Port");
      sKeys.put(168, "sIP1Zone");
      sKeys.put(169, "sIP2Code");
      sKeys.put(170, "sIP2Password");
      sKeys.put(171, "sIP2Port");
      sKeys.put(172, "sIP2Zone");
      sKeys.put(173, "sIPDeviceID");
      sKeys.put(174, "saturability");
      sKeys.put(175, "schedule");
      sKeys.put(176, "search");
      sKeys.put(177, "select");
      sKeys.put(178, "selectAll");
      sKeys.put(179, "selectTotal");
      sKeys.put(180, "selectType");
      sKeys.put(181, "serialNumber");
      sKeys.put(182, "show");
      sKeys.put(183, "showBlack");
      sKeys.put(184, "showNoNetWork");
      sKeys.put(185, "showOneClick");
      sKeys.put(186, "showOtherLogin");
      sKeys.put(187, "showPassword");
      sKeys.put(188, "showPassword2");
      sKeys.put(189, "showPhone");
      sKeys.put(190, "showProgress");
      sKeys.put(191, "showProgressbar");
      sKeys.put(192, "showPtz");
      sKeys.put(193, "showPtz2");
      sKeys.put(194, "showTime");
      sKeys.put(195, "showType");
      sKeys.put(196, "showWX");
      sKeys.put(197, "showptz");
      sKeys.put(198, "showshot");
      sKeys.put(199, "sip1ip");
      sKeys.put(200, "sip2ip");
      sKeys.put(201, "sn");
      sKeys.put(202, "sort");
      sKeys.put(203, "speed");
      sKeys.put(204, "st1");
      sKeys.put(205, "st2");
      sKeys.put(206, "st3");
      sKeys.put(207, "st4");
      sKeys.put(208, "startHour");
      sKeys.put(209, "startMinute");
      sKeys.put(210, "startTime");
      sKeys.put(211, "startdaytime");
      sKeys.put(212, "starttime");
      sKeys.put(213, "status");
      sKeys.put(214, "str");
      sKeys.put(215, "streamType");
      sKeys.put(216, "subEnable");
      sKeys.put(217, "subEnableAudio");
      sKeys.put(218, "subStreamFont");
      sKeys.put(219, "subUrl");
      sKeys.put(220, "sureshow");
      sKeys.put(221, "sw");
      sKeys.put(222, "swich");
      sKeys.put(223, "switchState");
      sKeys.put(224, "talkOverTCP");
      sKeys.put(225, "text");
      sKeys.put(226, "time");
      sKeys.put(227, "time1");
      sKeys.put(228, "time2");
      sKeys.put(229, "time3");
      sKeys.put(230, "time4");
      sKeys.put(231, "time5");
      sKeys.put(232, "time6");
      sKeys.put(233, "time7");
      sKeys.put(234, "time8");
      sKeys.put(235, "timeenble");
      sKeys.put(236, "timeformat");
      sKeys.put(237, "timeshow");
      sKeys.put(238, "timeshowformat");
      sKeys.put(239, "timewhere");
      sKeys.put(240, "title");
      sKeys.put(241, "titleShow");
      sKeys.put(242, "titleenble");
      sKeys.put(243, "total");
      sKeys.put(244, "totalTime");
      sKeys.put(245, "trigger");
      sKeys.put(246, "trumpet");
      sKeys.put(247, "tvShow");
      sKeys.put(248, "tvright");
      sKeys.put(249, "tvrightshow");
      // Highest id. SparseArray.get on an id not stored here returns null rather than throwing, so
      // callers must handle a missing name.
      sKeys.put(250, "type");
      sKeys.put(251, "user");
      sKeys.put(252, "userName");
      sKeys.put(253, "verification");
      sKeys.put(254, "videoPause");
      sKeys.put(255, "videoReset");
      sKeys.put(256, "videoTime");
      sKeys.put(257, "videotime");
      sKeys.put(258, "videotype");
      sKeys.put(259, "voiceId");
      sKeys.put(260, "week");
      sKeys.put(261, "weekType");
      sKeys.put(262, "wifi");
      sKeys.put(263, "year");
      sKeys.put(264, "yunOpen");
    }
  }
}
