#!/usr/bin/env python3
"""Writes the placeholder PNGs of src/main/res (drawable-xxhdpi/, mipmap-xxhdpi/): one plain shape
each, in colours that tell kinds and states apart (green done, red refused, orange waiting, grey
withdrawn or off, blue current or on). Standard library only.
Run from the project's root: python3 tools/placeholders.py"""
import math
import os
import struct
import zlib

RES = 'src/main/res'

BLUE, LIGHT_BLUE, PALE_BLUE = '#2F6BFF', '#A9C1FF', '#E6EEFF'
GREEN, PALE_GREEN = '#27AE60', '#E8F5E9'
RED, PALE_RED = '#E53935', '#FDECEA'
ORANGE, PALE_ORANGE = '#FF9800', '#FFF3E0'
PURPLE, PALE_PURPLE = '#7B5CFF', '#EFEAFF'
GREY, LIGHT_GREY, PALE_GREY = '#9E9E9E', '#D5D5D5', '#EEEEEE'
DARK, MID = '#333333', '#999999'
WHITE = '#FFFFFF'

# folder, name: (width, height, shape, colour[, background])
SPEC = {
    # --- drawable-xxhdpi ---
    ('drawable', 'picture_image_placeholder'): (96, 96, 'rect', PALE_GREY),
    ('drawable', 'refresh_rotate_01'): (72, 72, 'wedge0', BLUE),
    ('drawable', 'refresh_rotate_02'): (72, 72, 'wedge1', BLUE),
    ('drawable', 'refresh_rotate_03'): (72, 72, 'wedge2', BLUE),
    ('drawable', 'refresh_rotate_04'): (72, 72, 'wedge3', BLUE),
    ('drawable', 'scan_password_dialog_loading'): (96, 96, 'ring', BLUE),
    ('drawable', 'widget_loading'): (96, 96, 'ring', LIGHT_BLUE),
    ('drawable', 'user_guide_1'): (180, 320, 'rect', PALE_BLUE),
    ('drawable', 'user_guide_2'): (180, 320, 'rect', PALE_GREEN),
    ('drawable', 'user_guide_3'): (180, 320, 'rect', PALE_ORANGE),

    # --- mipmap-xxhdpi: cdkey ---
    ('mipmap', 'cdkey_bg_record_tag_org'): (120, 48, 'round', '#FFE3C4'),
    ('mipmap', 'cdkey_bg_record_tag_person'): (120, 48, 'round', '#D6E4FF'),
    ('mipmap', 'cdkey_icon_arrow_down'): (48, 48, 'tri_down', MID),
    ('mipmap', 'cdkey_icon_arrow_up'): (48, 48, 'tri_up', MID),
    # --- cert: package cards (behind text, light) and their status badges ---
    ('mipmap', 'cert_bg_package_deprecated'): (240, 120, 'round', PALE_GREY),
    ('mipmap', 'cert_bg_package_feature'): (240, 120, 'round', PALE_PURPLE),
    ('mipmap', 'cert_bg_package_now'): (240, 120, 'round', PALE_BLUE),
    ('mipmap', 'cert_bg_package_selected'): (240, 120, 'round', '#D0DEFF'),
    ('mipmap', 'cert_icon_package_deprecated'): (48, 48, 'circle', GREY),
    ('mipmap', 'cert_icon_package_feature'): (48, 48, 'circle', PURPLE),
    ('mipmap', 'cert_icon_package_now'): (48, 48, 'circle', BLUE),
    # price-type tabs: a pale strip with the selected tab in white
    ('mipmap', 'cert_bg_tab_1'): (360, 48, 'seg0/1', WHITE, PALE_BLUE),
    ('mipmap', 'cert_bg_tab_left_2'): (360, 48, 'seg0/2', WHITE, PALE_BLUE),
    ('mipmap', 'cert_bg_tab_right_2'): (360, 48, 'seg1/2', WHITE, PALE_BLUE),
    ('mipmap', 'cert_bg_tab_left_3'): (360, 48, 'seg0/3', WHITE, PALE_BLUE),
    ('mipmap', 'cert_bg_tab_center_3'): (360, 48, 'seg1/3', WHITE, PALE_BLUE),
    ('mipmap', 'cert_bg_tab_right_3'): (360, 48, 'seg2/3', WHITE, PALE_BLUE),
    ('mipmap', 'cert_btn_pay_confirm_free'): (300, 60, 'round', BLUE),
    # --- common icons ---
    ('mipmap', 'icon_black_back'): (48, 48, 'chevron_left', DARK),
    ('mipmap', 'icon_check_disable'): (48, 48, 'circle', '#C8C8C8'),
    ('mipmap', 'icon_check_required'): (48, 48, 'circle', LIGHT_BLUE),
    ('mipmap', 'icon_check_select_agreement'): (48, 48, 'circle', BLUE),
    ('mipmap', 'icon_check_unselect_agreement'): (48, 48, 'ring', '#CCCCCC'),
    ('mipmap', 'icon_default_header'): (96, 96, 'circle', '#C7D3E8'),
    ('mipmap', 'icon_delete_white'): (48, 48, 'rect_small', WHITE),
    ('mipmap', 'icon_dialog_close'): (48, 48, 'cross', '#666666'),
    ('mipmap', 'icon_expand_left'): (48, 48, 'tri_left', MID),
    ('mipmap', 'icon_expand_right'): (48, 48, 'tri_right', MID),
    ('mipmap', 'icon_filter'): (48, 48, 'tri_down', DARK),
    ('mipmap', 'icon_history'): (48, 48, 'ring', DARK),
    ('mipmap', 'icon_more_white'): (48, 48, 'dots', WHITE),
    ('mipmap', 'icon_org_list'): (48, 48, 'bars', DARK),
    ('mipmap', 'icon_placeholder'): (96, 96, 'rect', PALE_GREY),
    ('mipmap', 'icon_review'): (96, 96, 'circle', ORANGE),
    ('mipmap', 'icon_review_refuse'): (96, 96, 'circle', RED),
    ('mipmap', 'icon_review_success'): (96, 96, 'circle', GREEN),
    ('mipmap', 'icon_seal_legal_placeholder'): (96, 96, 'frame', RED),
    ('mipmap', 'icon_seal_placeholder'): (96, 96, 'ring', RED),
    ('mipmap', 'icon_search_empty'): (192, 192, 'ring', '#CCCCCC'),
    ('mipmap', 'icon_share'): (48, 48, 'tri_up', DARK),
    ('mipmap', 'icon_upload_authorization'): (240, 150, 'round', PALE_ORANGE),
    ('mipmap', 'icon_upload_back'): (240, 150, 'round', PALE_GREEN),
    ('mipmap', 'icon_upload_face'): (240, 150, 'round', PALE_BLUE),
    ('mipmap', 'logo'): (144, 144, 'circle', BLUE),
    # --- main ---
    ('mipmap', 'main_app_more'): (96, 96, 'dots', BLUE),
    ('mipmap', 'main_icon_message_clean'): (48, 48, 'tick', DARK),
    # --- org: audit status stamps ---
    ('mipmap', 'org_approve_refuse'): (120, 120, 'ring', RED),
    ('mipmap', 'org_approve_success'): (120, 120, 'ring', GREEN),
    ('mipmap', 'org_approve_take_back'): (120, 120, 'ring', GREY),
    ('mipmap', 'org_approve_wait'): (120, 120, 'ring', ORANGE),
    ('mipmap', 'org_auth_example'): (240, 320, 'rect', PALE_ORANGE),
    ('mipmap', 'org_icon_license_example'): (240, 320, 'rect', PALE_GREEN),
    # org list: registration status tags
    ('mipmap', 'org_bg_apply'): (120, 48, 'round', ORANGE),
    ('mipmap', 'org_bg_auth'): (120, 48, 'round', GREEN),
    ('mipmap', 'org_bg_not_auth'): (120, 48, 'round', GREY),
    ('mipmap', 'org_bg_refuse'): (120, 48, 'round', RED),
    # register steps: done, current, waiting; the links between them
    ('mipmap', 'org_icon_step_complete'): (48, 48, 'circle', BLUE),
    ('mipmap', 'org_icon_step_next'): (48, 48, 'ring', BLUE),
    ('mipmap', 'org_icon_step_wait'): (48, 48, 'circle', LIGHT_GREY),
    ('mipmap', 'org_icon_between_complete'): (120, 12, 'rect', BLUE),
    ('mipmap', 'org_icon_between_next'): (120, 12, 'rect', LIGHT_GREY),
    # org search: item actions
    ('mipmap', 'org_icon_continue_verify'): (120, 48, 'round', ORANGE),
    ('mipmap', 'org_icon_detail'): (120, 48, 'round', BLUE),
    # legal-person check status
    ('mipmap', 'org_icon_legal_apply'): (72, 72, 'circle', BLUE),
    ('mipmap', 'org_icon_legal_audit'): (72, 72, 'circle', ORANGE),
    ('mipmap', 'org_icon_legal_refuse'): (72, 72, 'circle', RED),
    ('mipmap', 'org_icon_legal_success'): (72, 72, 'circle', GREEN),
    ('mipmap', 'org_icon_selected_logo'): (48, 48, 'circle', BLUE),
    ('mipmap', 'org_icon_unselect_logo'): (48, 48, 'circle', LIGHT_GREY),
    # upload placeholders
    ('mipmap', 'org_icon_license_placeholder'): (240, 150, 'round', PALE_BLUE),
    ('mipmap', 'org_icon_upload_bank_prove'): (240, 150, 'round', PALE_ORANGE),
    ('mipmap', 'org_icon_upload_license'): (240, 150, 'round', PALE_GREEN),
    ('mipmap', 'org_icon_upload_license_1'): (240, 150, 'round', PALE_PURPLE),
    # --- seal ---
    ('mipmap', 'seal_icon_sign_placeholder'): (96, 96, 'frame', MID),
    # --- user ---
    ('mipmap', 'user_icon_dialog_auth'): (96, 96, 'circle', BLUE),
    ('mipmap', 'user_icon_guide_next'): (240, 72, 'round', BLUE),
    ('mipmap', 'user_icon_guide_start'): (240, 72, 'round', ORANGE),
    ('mipmap', 'user_icon_invoice_down'): (48, 48, 'tri_down', MID),
    ('mipmap', 'user_icon_invoice_up'): (48, 48, 'tri_up', MID),
    ('mipmap', 'user_icon_upload_hold'): (240, 150, 'round', PALE_RED),
    ('mipmap', 'user_icon_upload_img'): (96, 96, 'plus', '#CCCCCC'),
    # --- widget ---
    ('mipmap', 'widget_close_black'): (48, 48, 'cross', DARK),
    ('mipmap', 'widget_icon_black_back'): (48, 48, 'chevron_left', DARK),
    ('mipmap', 'widget_icon_close'): (48, 48, 'circle', '#CCCCCC'),
    ('mipmap', 'widget_icon_white_back'): (48, 48, 'chevron_left', WHITE),
    ('mipmap', 'widget_img_page_empty'): (240, 240, 'ring', LIGHT_GREY),
    ('mipmap', 'widget_img_page_error'): (240, 240, 'tri_up', '#FFB74D'),

    # --- privacy, login, user, settings, common dialogs and widgets ---
    # controls: close, back, more, clear, delete, refresh
    ('mipmap', 'common_ph_close'): (48, 48, 'cross', '#666666'),
    ('mipmap', 'common_ph_back'): (48, 48, 'chevron_left', MID),
    ('mipmap', 'common_ph_more'): (48, 48, 'dots', MID),
    ('mipmap', 'widget_ph_clear'): (48, 48, 'cross', MID),
    ('mipmap', 'user_ph_delete'): (48, 48, 'cross', RED),
    ('mipmap', 'user_ph_refresh'): (48, 48, 'wedge1', BLUE),
    # agreement ticks (drawable/common_ph_tick.xml picks one by the selected state)
    ('mipmap', 'common_ph_tick_on'): (48, 48, 'circle', BLUE),
    ('mipmap', 'common_ph_tick_off'): (48, 48, 'ring', GREY),
    # login by WeChat; the My tab's "authenticate" badge; the help centre's tutorial banner
    ('mipmap', 'user_ph_wechat'): (144, 144, 'circle', GREEN),
    ('mipmap', 'user_ph_auth'): (180, 60, 'round', ORANGE),
    ('mipmap', 'user_ph_beginner'): (600, 150, 'round', PALE_ORANGE),
    # markers: a hint, a row's arrow, a video entry, the chosen validity, an empty list
    ('mipmap', 'common_ph_hint'): (48, 48, 'circle', ORANGE),
    ('mipmap', 'common_ph_arrow'): (48, 48, 'tri_right', MID),
    ('mipmap', 'user_ph_play'): (48, 48, 'tri_right', BLUE),
    ('mipmap', 'common_ph_marker'): (48, 24, 'tri_up', LIGHT_BLUE),
    ('mipmap', 'common_ph_empty'): (192, 192, 'ring', LIGHT_GREY),

    # --- organisations ---
    # the mark beside the chosen row (bank, org, group, identity, member): shown only on it
    ('mipmap', 'org_icon_selected_tick'): (48, 48, 'tick', BLUE),
    # a tips button that opens an explanation
    ('mipmap', 'org_icon_tips'): (48, 48, 'ring', ORANGE),
    # an org's logo where the code sets none (org detail, join)
    ('mipmap', 'org_icon_logo'): (144, 144, 'circle', LIGHT_BLUE),
    # add members (org info), the example page's more, the member page's delete, the chosen validity's pointer
    ('mipmap', 'org_icon_invite'): (72, 72, 'plus', BLUE),
    ('mipmap', 'org_icon_more'): (48, 48, 'dots', DARK),
    ('mipmap', 'org_icon_delete'): (48, 48, 'cross', RED),
    ('mipmap', 'org_icon_triangle'): (48, 24, 'tri_up', LIGHT_BLUE),
    # the org tab's first-visit guide tips (what the highlighted entry is for), by role
    ('mipmap', 'org_guide_auth'): (480, 180, 'round', PALE_ORANGE),
    ('mipmap', 'org_guide_apply'): (480, 180, 'round', PALE_BLUE),
    ('mipmap', 'org_guide_auth_manager'): (480, 180, 'round', PALE_PURPLE),
    ('mipmap', 'org_guide_main_manager'): (480, 180, 'round', PALE_GREEN),
    ('mipmap', 'org_guide_group_manager'): (480, 180, 'round', '#D6F0DC'),
    ('mipmap', 'org_guide_member'): (480, 180, 'round', PALE_GREY),

    # --- main screen, home, guides, certificates, seals, scanning, CD keys, mini programs ---
    # home entries: each its own shape and colour, the tutorials row likewise
    ('mipmap', 'main_home_authentication'): (144, 144, 'circle', BLUE),
    ('mipmap', 'main_home_cert_manager'): (144, 144, 'round', ORANGE),
    ('mipmap', 'main_home_seal_manager'): (144, 144, 'ring', RED),
    ('mipmap', 'main_home_buy_cert'): (144, 144, 'plus', GREEN),
    ('mipmap', 'main_home_check_price'): (144, 144, 'bars', PURPLE),
    ('mipmap', 'main_home_scan_login_helper'): (144, 144, 'tri_right', BLUE),
    ('mipmap', 'main_home_scan_sign_helper'): (144, 144, 'frame', RED),
    ('mipmap', 'main_home_scan_encode_helper'): (144, 144, 'rect_small', PURPLE),
    ('mipmap', 'main_home_scan_decode_helper'): (144, 144, 'tick', GREEN),
    ('mipmap', 'main_home_buy_cert_helper'): (144, 144, 'tri_up', ORANGE),
    ('mipmap', 'main_home_register_org_helper'): (144, 144, 'dots', DARK),
    ('mipmap', 'main_home_kefu'): (96, 96, 'circle', ORANGE),
    # the app centre's "new" corner; the mark of the chosen row (platform, identity, org)
    ('mipmap', 'main_icon_new'): (72, 36, 'round', RED),
    ('mipmap', 'main_icon_selected'): (48, 48, 'tick', BLUE),
    # a seal row's delete button
    ('mipmap', 'seal_icon_delete'): (48, 48, 'cross', RED),

}


def rgba(colour):
    colour = colour.lstrip('#')
    return tuple(int(colour[i:i + 2], 16) for i in (0, 2, 4)) + (255,)


def seg_distance(px, py, ax, ay, bx, by):
    dx, dy = bx - ax, by - ay
    t = max(0.0, min(1.0, ((px - ax) * dx + (py - ay) * dy) / float(dx * dx + dy * dy)))
    return math.hypot(px - (ax + t * dx), py - (ay + t * dy))


def inside(shape, x, y, w, h):
    """Whether pixel centre (x, y) lies in the shape; coordinates are scaled to a 0..1 box."""
    u, v = (x + 0.5) / w, (y + 0.5) / h
    r = math.hypot(u - 0.5, v - 0.5)
    line = 0.09  # stroke width of line shapes, as a share of the box
    if shape == 'rect':
        return True
    if shape == 'rect_small':
        return 0.25 <= u <= 0.75 and 0.2 <= v <= 0.85
    if shape == 'round':
        rad = min(w, h) * 0.25
        cx = min(max(x + 0.5, rad), w - rad)
        cy = min(max(y + 0.5, rad), h - rad)
        return math.hypot(x + 0.5 - cx, y + 0.5 - cy) <= rad
    if shape == 'circle':
        return r <= 0.45
    if shape == 'ring':
        return 0.32 <= r <= 0.45
    if shape == 'frame':
        return (0.08 <= u <= 0.92 and 0.08 <= v <= 0.92) and not (0.2 <= u <= 0.8 and 0.2 <= v <= 0.8)
    if shape.startswith('wedge'):
        # a quarter of a disc, turned a quarter further in each frame
        if not 0.15 <= r <= 0.45:
            return False
        angle = (math.degrees(math.atan2(v - 0.5, u - 0.5)) + 360) % 360
        start = 90 * int(shape[-1])
        return start <= angle < start + 90 or start <= angle + 360 < start + 90
    if shape == 'tri_up':
        return 0.25 <= v <= 0.75 and abs(u - 0.5) <= (v - 0.25) * 0.8
    if shape == 'tri_down':
        return 0.25 <= v <= 0.75 and abs(u - 0.5) <= (0.75 - v) * 0.8
    if shape == 'tri_left':
        return 0.25 <= u <= 0.75 and abs(v - 0.5) <= (u - 0.25) * 0.8
    if shape == 'tri_right':
        return 0.25 <= u <= 0.75 and abs(v - 0.5) <= (0.75 - u) * 0.8
    if shape == 'chevron_left':
        return min(seg_distance(u, v, 0.62, 0.2, 0.32, 0.5), seg_distance(u, v, 0.32, 0.5, 0.62, 0.8)) <= line / 2
    if shape == 'cross':
        return min(seg_distance(u, v, 0.25, 0.25, 0.75, 0.75), seg_distance(u, v, 0.75, 0.25, 0.25, 0.75)) <= line / 2
    if shape == 'plus':
        return min(seg_distance(u, v, 0.5, 0.2, 0.5, 0.8), seg_distance(u, v, 0.2, 0.5, 0.8, 0.5)) <= line / 2
    if shape == 'tick':
        return min(seg_distance(u, v, 0.2, 0.5, 0.42, 0.72), seg_distance(u, v, 0.42, 0.72, 0.8, 0.3)) <= line / 2
    if shape == 'dots':
        return any(math.hypot(u - cx, v - 0.5) <= 0.08 for cx in (0.25, 0.5, 0.75))
    if shape == 'bars':
        return 0.2 <= u <= 0.8 and any(abs(v - cy) <= 0.05 for cy in (0.28, 0.5, 0.72))
    if shape.startswith('seg'):
        index, count = (int(part) for part in shape[3:].split('/'))
        return index / count <= u <= (index + 1) / count
    raise ValueError(shape)


def png(w, h, pixels):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    raw = b''.join(b'\x00' + bytes(c for px in pixels[y * w:(y + 1) * w] for c in px) for y in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def main():
    for (folder, name), spec in sorted(SPEC.items()):
        w, h, shape, colour = spec[:4]
        fill = rgba(colour)
        back = rgba(spec[4]) if len(spec) > 4 else (0, 0, 0, 0)
        pixels = [fill if inside(shape, x, y, w, h) else back for y in range(h) for x in range(w)]
        out = os.path.join(RES, folder + '-xxhdpi')
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, name + '.png'), 'wb') as f:
            f.write(png(w, h, pixels))
    print(f'{len(SPEC)} PNGs written')


main()
