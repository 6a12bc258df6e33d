package com.belmevex.mytest.utils.helper;

/**
 * Holds only static lookups and keeps no state, so calls from any thread give the same result for
 * the same arguments.
 */
public class DialogHelper {

    /**
     * Localized promotional banner text, looked up by language code, slot index and title-or-body choice.
     * Returns an empty string for an index without text.
     */
    public static String getPromoText(int index, String langCode, boolean isTitle) {
        // A null langCode throws NullPointerException here, because switch on a String calls
        // hashCode on it. Matching is exact and case-sensitive, so "zh-cn", "vi-VN" or "en-US"
        // each fall to the English default. Callers must pass the bare code exactly as it appears
        // in the case labels.
        switch (langCode) {
            case "vi":
                if (index == 0)
                    return isTitle ? "💥Ưu đãi tặng riêng bạn" : "🎁Ưu đãi giảm 50% + Voucher đặc biệt 🚀Mục tiêu đỗ kỳ thi JLPT tháng 7 >> Nhận ngay!";
                else if (index == 1)
                    return isTitle ? "🔥95% người dùng VIP Migii đỗ JLPT" : "💥Voucher hiệu lực có hạn\n🌟X2 nền tảng, x2 hiệu quả với Website Migii";
                else if (index == 2)
                    return isTitle ? "💥Cơ hội đỗ JLPT tháng 7" : "⏰4 giờ cuối cho quà tặng Premium\n🎁Hãy nắm bắt bất kỳ cơ hội nào\n🚀Kỳ thi JLPT tháng 7 đang rất gần!";
                // Index values outside 0 to 2, including negatives, leave the if chain without
                // returning. This break then sends them to the final empty-string return rather
                // than into the next language's branch.
                break;
            // Body texts contain embedded "\n" line breaks, so the view that shows them must allow
            // more than one line.
            case "zh-CN":
                if (index == 0)
                    return isTitle ? "💥 专属优惠送给你" : "🎁 50% 折扣 + 特别优惠券 🚀 目标：通过 7 月 JLPT >> 立即领取！";
                else if (index == 1)
                    return isTitle ? "🔥95% 的 Migii VIP 用户通过 JLPT" : "💥优惠券有效期有限\n🌟双倍基础，双倍效率，与 Migii 网站一起";
                else if (index == 2)
                    return isTitle ? "💥 7月JLPT合格机会" : "⏰ 最后4小时领取Premium礼物\n🎁 抓住每一个机会\n🚀 7月JLPT考试即将到来！";
                break;
            case "zh-TW":
                if (index == 0)
                    return isTitle ? "💥 專屬優惠送給你" : "🎁 55% 折扣  🚀 目標：通過 7 月 JLPT >> 立即領取！";
                else if (index == 1)
                    return isTitle ? "🔥95% 的 Migii VIP 用戶通過 JLPT" : "💥優惠券有限期\n🌟加倍基礎，加倍效率，使用 Migii 網站";
                else if (index == 2)
                    return isTitle ? "💥 7月JLPT合格機會" : "⏰ 最後4小時獲取Premium禮物\n🎁 把握每一個機會\n🚀 7月JLPT考試即將來臨！";
                break;
            case "pt":
                if (index == 0)
                    return isTitle ? "💥 Oferta exclusiva para você" : "🎁 50% de desconto + Voucher especial 🚀 Objetivo: Passar no JLPT em julho >> Pegue agora!";
                else if (index == 1)
                    return isTitle ? "🔥95% dos usuários VIP da Migii passam no JLPT" : "💥Voucher válido por tempo limitado\n🌟2X base, 2X eficiência com o site da Migii";
                else if (index == 2)
                    return isTitle ? "💥 Oportunidade de passar no JLPT em julho" : "⏰ Últimas 4 horas para um presente Premium\n🎁 Aproveite cada oportunidade\n🚀 O exame do JLPT em julho está muito próximo!";
                break;
            case "ko":
                if (index == 0)
                    return isTitle ? "💥 당신을 위한 특별 혜택" : "🎁 50% 할인 + 특별 바우처 🚀 목표: 7월 JLPT 합격 >> 지금 받기!";
                else if (index == 1)
                    return isTitle ? "🔥95%의 Migii VIP 이용자가 JLPT 합격" : "💥한정 기간 바우처\n🌟2배 기초, 2배 효율, Migii 웹사이트와 함께";
                else if (index == 2)
                    return isTitle ? "💥 7월 JLPT 합격 기회" : "⏰ 프리미엄 선물 받을 마지막 4시간\n🎁 모든 기회를 놓치지 마세요\n🚀 7월 JLPT 시험이 코앞입니다!";
                break;
            case "de":
                if (index == 0)
                    return isTitle ? "💥 Exklusives Angebot für dich" : "🎁 50% Rabatt + spezieller Gutschein 🚀 Ziel: JLPT im Juli bestehen >> Jetzt sichern!";
                else if (index == 1)
                    return isTitle ? "🔥95% der Migii VIP-Nutzer bestehen den JLPT" : "💥Gutschein mit begrenzter Gültigkeit\n🌟2X Grundlagen, 2X Effizienz mit der Migii-Website";
                else if (index == 2)
                    return isTitle ? "💥 Chance, den JLPT im Juli zu bestehen" : "⏰ Letzte 4 Stunden für ein Premium-Geschenk\n🎁 Nutze jede Gelegenheit\n🚀 Die JLPT-Prüfung im Juli steht kurz bevor!";
                break;
            case "fr":
                if (index == 0)
                    return isTitle ? "💥 Offre exclusive pour vous" : "🎁 50% de réduction + Bon spécial 🚀 Objectif : Réussir le JLPT en juillet >> Obtenez-le maintenant !";
                else if (index == 1)
                    return isTitle ? "🔥95% des utilisateurs VIP de Migii réussissent le JLPT" : "💥Bon de réduction valable pour une durée limitée\n🌟X2 de base, X2 d’efficacité avec le site Web Migii";
                else if (index == 2)
                    return isTitle ? "💥 Opportunité de réussir le JLPT en juillet" : "⏰ Dernières 4 heures pour un cadeau Premium\n🎁 Saisissez chaque opportunité\n🚀 L’examen du JLPT en juillet approche à grands pas !";
                break;
            case "es":
                if (index == 0)
                    return isTitle ? "💥 Oferta exclusiva para ti" : "🎁 50% de descuento + Cupón especial 🚀 Objetivo: Aprobar el JLPT en julio >> ¡Obténlo ahora!";
                else if (index == 1)
                    return isTitle ? "🔥95% de los usuarios VIP de Migii aprueban el JLPT" : "💥Voucher válido por tiempo limitado\n🌟2X base, 2X eficacia con el sitio web de Migii";
                else if (index == 2)
                    return isTitle ? "💥 Oportunidad de aprobar el JLPT en julio" : "⏰ Últimas 4 horas para el regalo Premium\n🎁 Aprovecha cada oportunidad\n🚀 ¡El examen JLPT de julio está muy cerca!";
                break;
            case "ru":
                if (index == 0)
                    return isTitle ? "💥 Эксклюзивное предложение для вас" : "🎁 Скидка 50% + специальный ваучер 🚀 Цель: Сдать JLPT в июле >> Получите сейчас!";
                else if (index == 1)
                    return isTitle ? "🔥95% пользователей Migii VIP сдают JLPT" : "💥Срок действия ваучера ограничен\n🌟X2 база, X2 эффективность с сайтом Migii";
                else if (index == 2)
                    return isTitle ? "💥 Шанс сдать JLPT в июле" : "⏰ Последние 4 часов на получение премиального подарка\n🎁 Лови любую возможность\n🚀 Экзамен JLPT в июле уже совсем близко!";
                break;
            case "my":
                if (index == 0)
                    return isTitle ? "\ud83d\udca5 \u101e\u1004\u1037\u103a\u1021\u1010\u103d\u1000\u103a\u101e\u102c \u1021\u1011\u1030\u1038\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038" : "\ud83c\udf81 50% \u101c\u103b\u1031\u102c\u1037 + \u1021\u1011\u1030\u1038\u1017\u1031\u102c\u1000\u103a\u1001\u103b\u102c \ud83d\ude80 \u101b\u100a\u103a\u1019\u103e\u1014\u103a\u1038\u1001\u103b\u1000\u103a: \u1007\u1030\u101c\u102d\u102f\u1004\u103a JLPT \u1016\u103c\u1031\u1005\u102c\u1019\u103c\u1031\u102c\u1000\u103a\u101b\u1014\u103a >> \u101a\u1001\u102f\u101a\u1030\u101c\u102d\u102f\u1000\u103a\u1015\u102b!";
                else if (index == 1)
                    return isTitle ? "\ud83d\udd25Migii VIP \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u1030 \u1049\u1045% JLPT \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a" : "\ud83d\udca5\u1021\u1000\u103c\u1036\u1015\u103c\u102f\u1001\u103b\u1000\u103a \u1000\u102c\u101c\u1000\u1014\u1037\u103a\u101e\u1010\u103a\u1011\u102c\u1038\u101e\u100a\u103a\n\ud83c\udf1fX2 \u1021\u1001\u103c\u1031\u1001\u1036, X2 \u1011\u102d\u101b\u1031\u102c\u1000\u103a\u1019\u103e\u102f Migii \u101d\u1000\u103a\u1018\u103a\u1006\u102d\u102f\u1000\u103a\u1014\u103e\u1004\u1037\u103a";
                else if (index == 2)
                    return isTitle ? "\ud83d\udca5 \u1007\u1030\u101c\u102d\u102f\u1004\u103a\u101c JLPT \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038" : "\u23f0 Premium \u101c\u1000\u103a\u1006\u1031\u102c\u1004\u103a\u101b\u101a\u1030\u101b\u1014\u103a \u1014\u1031\u102c\u1000\u103a\u1006\u102f\u1036\u1038 \u1045 \u1014\u102c\u101b\u102e\n\ud83c\udf81 \u1019\u100a\u103a\u101e\u100a\u1037\u103a\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038\u1000\u102d\u102f\u1019\u103b\u103e\u101c\u1000\u103a\u101c\u103d\u103e\u1010\u103a\u1019\u1014\u103e\u1004\u1037\u103a\n\ud83d\ude80 \u1007\u1030\u101c\u102d\u102f\u1004\u103a JLPT \u1005\u102c\u1019\u1031\u1038\u1015\u103d\u1032 \u1019\u103b\u102c\u1038\u1005\u103d\u102c\u1014\u102e\u1038\u101c\u102c\u1015\u103c\u102e!";
                break;
            // Only the exact code "in" selects these texts, so a caller passing "id" gets the
            // English default.
            case "in":
                if (index == 0)
                    return isTitle ? "💥 Penawaran eksklusif untuk Anda" : "🎁 Diskon 50% + Voucher spesial 🚀 Target: Lulus JLPT bulan Juli >> Dapatkan sekarang!";
                else if (index == 1)
                    return isTitle ? "🔥95% pengguna VIP Migii lulus JLPT" : "💥Voucher berlaku terbatas\n🌟2X dasar, 2X efektivitas dengan Situs Web Migii";
                else if (index == 2)
                    return isTitle ? "💥 Kesempatan lulus JLPT Juli" : "⏰ 4 jam terakhir untuk hadiah Premium\n🎁 Manfaatkan setiap kesempatan\n🚀 Ujian JLPT Juli sudah semakin dekat!";
                break;
            // Default is the last label, so it needs no break. An unmatched index here also
            // reaches the empty-string return below.
            default:
                // Every branch, including this one, defines the same three slots, 0 to 2. Callers
                // can therefore iterate one index range for any language. A new slot must be added
                // to every case, or the languages without it return "" for that index.
                if (index == 0)
                    return isTitle ? "💥 Exclusive Offer for You" : "🎁 50% Discount + Special Voucher 🚀 Goal: Pass the JLPT in July >> Claim Now!";
                else if (index == 1)
                    return isTitle ? "🔥95% of Migii VIP users pass the JLPT" : "💥Limited-time voucher\n🌟2X the foundation, 2X the efficiency with Migii Website";
                else if (index == 2)
                    return isTitle ? "💥 Opportunity to pass the JLPT in July" : "⏰ Last 4 hours for a Premium gift\n🎁 Seize every opportunity\n🚀 The JLPT July exam is very near!";
        }

        // The empty string is the only "not found" signal, since no lookup here returns null.
        // Callers that show the result directly will display a blank banner rather than fail.
        return "";
    }
}
